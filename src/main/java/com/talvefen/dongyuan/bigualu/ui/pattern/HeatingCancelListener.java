/*
 * Closes the heating popup without sending anything. It resets the pending heatingValue to the
 * confirmed heatingLabel without its ℃ sign.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class HeatingCancelListener
  implements View.OnClickListener
{
  final TempSettingFragment fragment;
  
  HeatingCancelListener(TempSettingFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    fragment.heatingValue = fragment.heatingLabel.replace("℃", "");
    fragment.heatingPopup.dismiss();
    fragment.setWindowAlpha(1.0F);
  }
}
