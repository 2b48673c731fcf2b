/*
 * Closes the bathroom popup without sending anything. First it resets the pending bathroomValue to
 * the last confirmed label without its ℃ sign, so "30℃" becomes "30".
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class BathroomCancelListener
  implements View.OnClickListener
{
  final TempSettingFragment fragment;
  
  BathroomCancelListener(TempSettingFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    fragment.bathroomValue = fragment.bathroomLabel.replace("℃", "");
    fragment.bathroomPopup.dismiss();
    fragment.setWindowAlpha(1.0F);
  }
}
