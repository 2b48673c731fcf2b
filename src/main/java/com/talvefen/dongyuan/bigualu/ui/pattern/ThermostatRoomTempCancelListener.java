/*
 * Discards the picked room value. The pending raw value is reset from the committed label with "℃"
 * removed ("18℃" becomes "18"), then the popup closes and full window brightness returns.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class ThermostatRoomTempCancelListener
    implements View.OnClickListener
{

    ThermostatRoomTempCancelListener(ThermostatFragment thermostatfragment)
    {
        owner = thermostatfragment;
    }

    @Override
    public void onClick(View view)
    {
        owner.roomTempRaw = owner.roomTempValue.replace("℃", "");
        owner.roomPopup.dismiss();
        owner.dimBackground(1.0F);
    }

    final ThermostatFragment owner;
}
