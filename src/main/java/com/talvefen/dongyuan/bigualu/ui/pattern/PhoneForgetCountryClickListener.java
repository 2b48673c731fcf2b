package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

/**
 * Forwards click events to the fragment's onViewClicked method.
 */
class PhoneForgetCountryClickListener
    implements View.OnClickListener
{


  /**
   * Fragment that receives the click.
   */
    final PhoneForgetFragment target;

  /**
   * @param target fragment that receives the click
   */
    PhoneForgetCountryClickListener(PhoneForgetFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    this.target.onViewClicked( view);
  }

}
