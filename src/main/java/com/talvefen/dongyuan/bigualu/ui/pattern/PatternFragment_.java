/*
 * The concrete subclass that the builder returns; it adds view lookup, injection and click wiring
 * to PatternFragment. onCreate registers the fragment with its own notifier, and onCreateView
 * keeps or inflates fragment_pattem as the root. onViewCreated then notifies, and onViewChanged
 * binds the twelve view fields by ID and attaches click listeners. It finishes by running
 * logViewsReady, initAgents and initTempOptions.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PatternFragment_
  extends PatternFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The previous value is saved here and put back after super.onCreate, so the swap covers only view
    // injection and the superclass call.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    injectViews(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public View findViewById(int id)
  {
    // Before creation and after onDestroyView() there is no root view. Lookups then give null, and the null
    // checks below skip binding.
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(id);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Falls back to inflating fragment_pattem without attaching it to container, because the
    // fragment manager adds the returned view itself.
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null) {
      this.rootView = inflater.inflate(R.layout.fragment_pattem, container, false);
    }
    return this.rootView;
  }
  
  @Override
  public void onDestroyView()
  {
    // Cleared before super.onDestroyView() so that no lookup reaches a view that has been torn down.
    this.rootView = null;
    super.onDestroyView();
  }
  
  private void injectViews(Bundle savedInstanceState)
  {
    // Registration goes to the notifier that is current at this moment, which onCreate has just
    // set to viewInjector, so viewInjector's later notify reaches onViewChanged.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    logInjected();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the superclass has set up the view, so lookups in onViewChanged find the inflated
    // children.
    this.viewInjector.notifyViewChanged(this);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Any lookup may return null if its ID is not in the layout; the null checks below then skip
    // that listener.
    this.p3Layout = ((LinearLayout)hasViews.findViewById(R.id.p3_ll));
    this.pattern2Button = ((Button)hasViews.findViewById(R.id.p2_model_btn));
    // Buttons 5 and 6 are taken from room_temp_model_btn and room_temp_time_model_btn. These two
    // buttons, p5Layout and p6Layout get no click listener here; only handleCommand changes their
    // backgrounds.
    this.pattern5Button = ((Button)hasViews.findViewById(R.id.room_temp_model_btn));
    this.p4Layout = ((LinearLayout)hasViews.findViewById(R.id.p4_ll));
    this.pattern1Button = ((Button)hasViews.findViewById(R.id.p1_model_btn));
    this.pattern4Button = ((Button)hasViews.findViewById(R.id.p4_model_btn));
    this.p6Layout = ((LinearLayout)hasViews.findViewById(R.id.p6_ll));
    this.p2Layout = ((LinearLayout)hasViews.findViewById(R.id.p2_ll));
    this.pattern3Button = ((Button)hasViews.findViewById(R.id.p3_model_btn));
    this.p5Layout = ((LinearLayout)hasViews.findViewById(R.id.p5_ll));
    this.pattern6Button = ((Button)hasViews.findViewById(R.id.room_temp_time_model_btn));
    this.p1Layout = ((LinearLayout)hasViews.findViewById(R.id.p1_ll));
    // The p4 settings row is looked up only to attach its listener; it is not kept in a field.
    View view = hasViews.findViewById(R.id.p4_set_ll);
    if (view != null) {
      view.setOnClickListener(new PatternSetClickListener(this));
    }
    // Each model button and its row get separate listener objects, all constructed with this
    // fragment.
    if (this.pattern1Button != null) {
      this.pattern1Button.setOnClickListener(new Pattern1ModelClickListener(this));
    }
    if (this.pattern2Button != null) {
      this.pattern2Button.setOnClickListener(new Pattern2ModelClickListener(this));
    }
    if (this.pattern3Button != null) {
      this.pattern3Button.setOnClickListener(new Pattern3ModelClickListener(this));
    }
    if (this.pattern4Button != null) {
      this.pattern4Button.setOnClickListener(new Pattern4ModelClickListener(this));
    }
    if (this.p1Layout != null) {
      this.p1Layout.setOnClickListener(new Pattern1ClickListener(this));
    }
    if (this.p2Layout != null) {
      this.p2Layout.setOnClickListener(new Pattern2ClickListener(this));
    }
    if (this.p3Layout != null) {
      this.p3Layout.setOnClickListener(new Pattern3ClickListener(this));
    }
    if (this.p4Layout != null) {
      this.p4Layout.setOnClickListener(new Pattern4ClickListener(this));
    }
    // initTempOptions runs last, so tempOptions is null until the view exists. Before then,
    // findTempOption falls back to "5℃".
    logViewsReady();
    initAgents();
    initTempOptions();
  }
  
  public static PatternFragmentBuilder builder()
  {
    return new PatternFragmentBuilder();
  }
  
  public static class PatternFragmentBuilder
    extends FragmentBuilder<PatternFragmentBuilder, PatternFragment>
  {
    /**
     * The declared type is PatternFragment, but the instance is always a PatternFragment_.
     */
    public PatternFragment build()
    {
      PatternFragment_ fragment = new PatternFragment_();
      // args are the arguments collected on the builder; they are attached before the fragment is
      // returned.
      fragment.setArguments(this.args);
      return fragment;
    }
  }
}
