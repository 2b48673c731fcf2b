package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.widget.CompoundButton;

/**
 * Forwards checked changes to the fragment's togglePasswordVisibility method.
 */
class PhoneForgetPasswordToggleListener
    implements CompoundButton.OnCheckedChangeListener
{


  /**
   * Fragment that receives the change.
   */
    final PhoneForgetFragment target;

  /**
   * @param target fragment that receives the change
   */
    PhoneForgetPasswordToggleListener(PhoneForgetFragment target) {
    this.target = target;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.target.togglePasswordVisibility( buttonView, isChecked);
  }

}
