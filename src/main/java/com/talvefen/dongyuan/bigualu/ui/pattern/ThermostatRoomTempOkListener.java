/*
 * Brightness returns to full before the online check, so an offline device gets a toast while the
 * popup stays open. When online is "1", the label becomes the raw value plus "℃", then command 3
 * is sent with the device id and raw value, and the popup closes.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

import com.talvefen.dongyuan.bigualu.xinding.R;

class ThermostatRoomTempOkListener
    implements View.OnClickListener
{

    ThermostatRoomTempOkListener(ThermostatFragment thermostatfragment)
    {
        owner = thermostatfragment;
    }

    @Override
    public void onClick(View view)
    {
        owner.dimBackground(1.0F);
        if(!owner.device.getOnline().equals("1"))
        {
            owner.showToastResId(R.string.device_offline);
        } else
        {
            owner.roomTempValue = owner.roomTempRaw + "℃";
            owner.deviceController.sendCommand(3, owner.device.getId(), owner.roomTempRaw);
            owner.roomPopup.dismiss();
        }
    }

    final ThermostatFragment owner;
}
