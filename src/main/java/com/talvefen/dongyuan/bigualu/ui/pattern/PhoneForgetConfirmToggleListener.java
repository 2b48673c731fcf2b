package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.widget.CompoundButton;

/**
 * Forwards checked changes to the fragment's toggleConfirmVisibility method.
 */
class PhoneForgetConfirmToggleListener
    implements CompoundButton.OnCheckedChangeListener
{


  /**
   * Fragment that receives the change.
   */
    final PhoneForgetFragment target;

  /**
   * @param target fragment that receives the change
   */
    PhoneForgetConfirmToggleListener(PhoneForgetFragment target) {
    this.target = target;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    this.target.toggleConfirmVisibility( buttonView, isChecked);
  }

}
