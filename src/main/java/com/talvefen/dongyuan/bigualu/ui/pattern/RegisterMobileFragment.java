package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of {@link RegisterMobileFragmentBase} that inflates the layout
 * and binds its views and listeners.
 */
public final class RegisterMobileFragment
    extends RegisterMobileFragmentBase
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
   * Inflates the mobile registration layout unless the superclass already created a view.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_register_mobile, container, false);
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
  public static RegisterMobileFragmentBuilder newBuilder() {
    return new RegisterMobileFragmentBuilder();
  }

  /**
   * Binds the views and listeners, then runs the after-views methods.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    passwordEdit = ((EditText) hasViews.findViewById(R.id.registerPWEdit));
    mobileNumberEdit = ((EditText) hasViews.findViewById(R.id.mobileNumberEdit));
    confirmLayout = ((LinearLayout) hasViews.findViewById(R.id.confim_ly));
    confirmPasswordEdit = ((EditText) hasViews.findViewById(R.id.registerConfirmPW));
    passwordLayout = ((LinearLayout) hasViews.findViewById(R.id.pwd_ly));
    validateCodeLayout = ((LinearLayout) hasViews.findViewById(R.id.validateCode_ll));
    validateButton = ((Button) hasViews.findViewById(R.id.btn_validate));
    validateMessageEdit = ((EditText) hasViews.findViewById(R.id.validateMessageEdit));
    countryNameView = ((TextView) hasViews.findViewById(R.id.countryNameTV));
    areaCodeView = ((TextView) hasViews.findViewById(R.id.areaCodeTV));
    if (null != validateButton) {
      validateButton.setOnClickListener(new ValidateClickListener(this));
    }
    View viewRegister = hasViews.findViewById(R.id.btn_register);
    if (null != viewRegister) {
      viewRegister.setOnClickListener(new RegisterMobileRegisterClickListener(this));
    }
    View viewChoseCountry = hasViews.findViewById(R.id.chose_country);
    if (null != viewChoseCountry) {
      viewChoseCountry.setOnClickListener(new RegisterMobileCountryClickListener(this));
    }
    View viewFragment = hasViews.findViewById(R.id.btn_register_cancel);
    if (null != viewFragment) {
      viewFragment.setOnClickListener(new RegisterMobileCancelClickListener(this));
    }
    CompoundButton viewRegisterPWEdit = (CompoundButton) hasViews.findViewById(R.id.pwCheckbox1);
    if (null != viewRegisterPWEdit) {
      viewRegisterPWEdit.setOnCheckedChangeListener(new RegisterMobilePasswordToggleListener(this));
    }
    CompoundButton viewPwCheckbox = (CompoundButton) hasViews.findViewById(R.id.pwCheckbox);
    if (null != viewPwCheckbox) {
      viewPwCheckbox.setOnCheckedChangeListener(new RegisterMobileConfirmToggleListener(this));
    }
    logViewsReady();
    initAgents();
    initViews();
  }

  /**
   * Builds the fragment with its arguments.
   */
  public static class RegisterMobileFragmentBuilder
      extends FragmentBuilder<RegisterMobileFragmentBuilder, RegisterMobileFragmentBase>
  {

    /**
     * Fragment builder factory.
     *
     * @return Built fragment
     */
    @Override
    public RegisterMobileFragmentBase build() {
      RegisterMobileFragment fragment_ = new RegisterMobileFragment();
      fragment_.setArguments( args );
      return fragment_;
    }

  }

}
