package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class TempSettingRoomTempCancelListener
  implements View.OnClickListener
{
  final TempSettingFragment fragment;
  
  TempSettingRoomTempCancelListener(TempSettingFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    // Closes the room temperature popup without sending anything. It resets the pending
    // roomTempValue to the confirmed roomTempLabel without its ℃, so "5℃" gives "5".
    fragment.roomTempValue = fragment.roomTempLabel.replace("℃", "");
    fragment.roomTempPopup.dismiss();
    fragment.setWindowAlpha(1.0F);
  }
}
