package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talvefen.dongyuan.bigualu.xinding.R;

/**
 * Screen class for the pattern layout. It keeps the view returned at creation so that findViewById
 * resolves against it; every field it fills and every listener it binds depends on that view.
 */
public final class PatternFragment2
  extends PatternFragment
  implements org.androidannotations.api.f.a_2, org.androidannotations.api.f.b
{
  private View rootView;
  private final org.androidannotations.api.f.c viewInjector = new org.androidannotations.api.f.c();
  
  @Override
  public void a(Bundle paramBundle)
  {
    // The previous value is saved here and put back after super.a, so the swap covers only view
    // injection and the superclass call.
    org.androidannotations.api.f.c previousNotifier = org.androidannotations.api.f.c.a(this.viewInjector);
    injectViews(paramBundle);
    super.a(paramBundle);
    org.androidannotations.api.f.c.a(previousNotifier);
  }
  
  @Override
  public View findViewById(int paramInt)
  {
    // Before creation and after j() there is no root view. Lookups then give null, and the null
    // checks below skip binding.
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(paramInt);
  }
  
  @Override
  public View a(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // The view from the superclass wins. fragment_pattem is inflated only when the superclass
    // returns null.
    this.rootView = super.a(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.rootView == null) {
      this.rootView = paramLayoutInflater.inflate(R.layout.fragment_pattem, paramViewGroup, false);
    }
    return this.rootView;
  }
  
  @Override
  public void j()
  {
    // Cleared before super.j() so that no lookup reaches a view that has been torn down.
    this.rootView = null;
    super.j();
  }
  
  private void injectViews(Bundle paramBundle)
  {
    org.androidannotations.api.f.c.a((org.androidannotations.api.f.b) this);
    logInjected();
  }
  
  @Override
  public void a(View paramView, Bundle paramBundle)
  {
    super.a(paramView, paramBundle);
    // Runs after the superclass has set up the view, so lookups in a(a_2) find the inflated
    // children.
    this.viewInjector.a((org.androidannotations.api.f.a_2) this);
  }
  
  @Override
  public void a(org.androidannotations.api.f.a_2 paramViews)
  {
    this.p3Layout = ((LinearLayout)paramViews.findViewById(R.id.p3_ll));
    this.p2ModelButton = ((Button)paramViews.findViewById(R.id.p2_model_btn));
    this.roomTempModelButton = ((Button)paramViews.findViewById(R.id.room_temp_model_btn));
    this.p4Layout = ((LinearLayout)paramViews.findViewById(R.id.p4_ll));
    this.p1ModelButton = ((Button)paramViews.findViewById(R.id.p1_model_btn));
    this.p4ModelButton = ((Button)paramViews.findViewById(R.id.p4_model_btn));
    this.p6Layout = ((LinearLayout)paramViews.findViewById(R.id.p6_ll));
    this.p2Layout = ((LinearLayout)paramViews.findViewById(R.id.p2_ll));
    this.p3ModelButton = ((Button)paramViews.findViewById(R.id.p3_model_btn));
    this.p5Layout = ((LinearLayout)paramViews.findViewById(R.id.p5_ll));
    this.roomTempTimeModelButton = ((Button)paramViews.findViewById(R.id.room_temp_time_model_btn));
    this.p1Layout = ((LinearLayout)paramViews.findViewById(R.id.p1_ll));
    // This row only gets a listener and is not kept in a field.
    View localView = paramViews.findViewById(R.id.p4_set_ll);
    if (localView != null) {
      localView.setOnClickListener(new PatternSetClickListener(this));
    }
    if (this.p1ModelButton != null) {
      this.p1ModelButton.setOnClickListener(new Pattern1ModelClickListener(this));
    }
    if (this.p2ModelButton != null) {
      this.p2ModelButton.setOnClickListener(new Pattern2ModelClickListener(this));
    }
    if (this.p3ModelButton != null) {
      this.p3ModelButton.setOnClickListener(new Pattern3ModelClickListener(this));
    }
    if (this.p4ModelButton != null) {
      this.p4ModelButton.setOnClickListener(new Pattern4ModelClickListener(this));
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
    // These run last, after every field above is assigned, so they can read the views.
    logViewsReady();
    initAgents();
    initTempOptions();
  }
  
  public static PatternFragmentBuilder builder()
  {
    return new PatternFragmentBuilder();
  }
  
  public static class PatternFragmentBuilder
    extends org.androidannotations.api.a.d
  {
    /**
     * The declared type is PatternFragment, but the instance is always a PatternFragment2; b()
     * returns the same object.
     */
    public PatternFragment build()
    {
      PatternFragment2 localPatternFragment2 = new PatternFragment2();
      localPatternFragment2.g(this.a);
      return localPatternFragment2;
    }
    
    @Override
    public Object b()
    {
      return build();
    }
  }
}
