package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of {@link RegisterEmailFragmentBase} that inflates the layout
 * and binds its views and listeners.
 */
public final class RegisterEmailFragment
    extends RegisterEmailFragmentBase
    implements HasViews, OnViewChangedListener
{


  /**
   * Root view of the inflated layout.
   */
  private View rootView;


  /**
   * Notifies listeners once the views are available.
   */
  private final OnViewChangedNotifier bindingHelper = new OnViewChangedNotifier();


  /**
   * Registers this fragment for view notifications while it is created.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier parentHelper = OnViewChangedNotifier.replaceNotifier( bindingHelper);
    initAnnotations(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier( parentHelper);
  }

  /**
   * Looks up a view in the inflated layout; null while there is none.
   */
  @Override
  public View findViewById(int id) {
    if (rootView == null) {
      return null;
    }
    return rootView.findViewById(id);
  }

  /**
   * Inflates the email registration layout unless the superclass already created a view.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_register_email, container, false);
    }
    return rootView;
  }
  
  /**
   * Drops the reference to the destroyed view.
   */
  @Override
  public void onDestroyView() {
    rootView = null;
    super.onDestroyView();
  }

  /**
   * Registers for view notifications and runs the injection hook.
   */
  private void initAnnotations(Bundle bundle) {
    OnViewChangedNotifier.registerOnViewChangedListener( this);
    logInjected();
  }

  /**
   * Notifies listeners that the views can be bound.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindingHelper.notifyViewChanged( (HasViews) this);
  }

  /**
   * Fragment build accessor.
   *
   * Used to create fragment with arguments.
   */
  public static RegisterEmailFragmentBuilder newBuilder() {
    return new RegisterEmailFragmentBuilder();
  }

  /**
   * Binds the views and click listeners, then runs the after-views methods.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    confirmPasswordEdit = ((EditText) hasViews.findViewById(R.id.confirmPasswdEdittext));
    emailEdit = ((EditText) hasViews.findViewById(R.id.emailEdittext));
    passwordEdit = ((EditText) hasViews.findViewById(R.id.passwdEdittext));
    View view = hasViews.findViewById(R.id.btn_register_cancel);
    if (view != null) {
      view.setOnClickListener(new RegisterEmailCancelClickListener(this));
    }
    View viewRegister = hasViews.findViewById(R.id.btn_register);
    if (null != viewRegister) {
      viewRegister.setOnClickListener(new RegisterClickListener(this));
    }
    initAgents();
    logViewsReady();
    initViews();
  }

  /**
   * Builds the fragment with its arguments.
   */
  public static class RegisterEmailFragmentBuilder
      extends FragmentBuilder<RegisterEmailFragmentBuilder, RegisterEmailFragmentBase>
  {

    /**
     * Fragment builder factory.
     *
     * @return Built fragment
     */
    @Override
    public RegisterEmailFragmentBase build() {
      RegisterEmailFragment fragment_ = new RegisterEmailFragment();
      fragment_.setArguments( args );
      return fragment_;
    }

  }

}
