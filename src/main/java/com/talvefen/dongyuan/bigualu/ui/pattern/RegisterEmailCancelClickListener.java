package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

/**
 * Forwards click events to the fragment's finishActivity method.
 */
class RegisterEmailCancelClickListener
    implements View.OnClickListener
{


  /**
   * Fragment that receives the click.
   */
    final RegisterEmailFragment target;

  /**
   * @param target fragment that receives the click
   */
    RegisterEmailCancelClickListener(RegisterEmailFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    this.target.finishActivity();
  }

}
