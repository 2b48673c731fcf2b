/*
 * Confirms the bathroom temperature. When the device is online it sends bathroomValue with command
 * code 5, saves it as the label with ℃ added, and closes the popup.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

import com.talvefen.dongyuan.bigualu.xinding.R;

class BathroomOkListener
  implements View.OnClickListener
{
  final TempSettingFragment fragment;
  
  BathroomOkListener(TempSettingFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    // The window alpha is restored before the online check, so it is restored even on the offline
    // path, where the popup stays open.
    fragment.setWindowAlpha(1.0F);
    if (!fragment.device.getOnline().equals("1"))
    {
      fragment.showToastResId(R.string.device_offline);
      return;
    }
    fragment.bathroomLabel = (fragment.bathroomValue + "℃");
    fragment.commander.sendCommand(5, fragment.device.getId(), fragment.bathroomValue);
    fragment.bathroomPopup.dismiss();
  }
}
