/*
 * Brightness returns to full before the online check, so an offline device gets a toast while the
 * popup stays open. When online is "1", the label becomes the raw value plus "℃", then command 5
 * is sent with the device id and raw value, and the popup closes.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

import com.talvefen.dongyuan.bigualu.xinding.R;

class ThermostatBathroomOkListener
    implements android.view.View.OnClickListener
{

    ThermostatBathroomOkListener(ThermostatFragment thermostatfragment)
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
            owner.bathroomTempValue = owner.bathroomTempRaw + "℃";
            owner.deviceController.sendCommand(5, owner.device.getId(), owner.bathroomTempRaw);
            owner.bathroomPopup.dismiss();
        }
    }

    final ThermostatFragment owner;
}
