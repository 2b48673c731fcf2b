/*
 * Confirms the room temperature. When the device is online it sends roomTempValue with command
 * code 3, saves it as the label with ℃ added, and closes the popup.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

import com.talvefen.dongyuan.bigualu.xinding.R;

class TempSettingRoomTempOkListener
  implements View.OnClickListener
{
  final TempSettingFragment fragment;
  
  TempSettingRoomTempOkListener(TempSettingFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    // The window alpha is restored before the online check, so it is restored even when the device
    // is offline and the popup stays open.
    fragment.setWindowAlpha(1.0F);
    if (!fragment.device.getOnline().equals("1"))
    {
      fragment.showToastResId(R.string.device_offline);
      return;
    }
    fragment.roomTempLabel = (fragment.roomTempValue + "℃");
    fragment.commander.sendCommand(3, fragment.device.getId(), fragment.roomTempValue);
    fragment.roomTempPopup.dismiss();
  }
}
