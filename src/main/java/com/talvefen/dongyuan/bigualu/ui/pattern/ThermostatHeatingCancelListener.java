/*
 * Discards the picked heating value. The pending raw value is reset from the committed label with
 * "℃" removed ("60℃" becomes "60"), then the popup closes and full window brightness returns.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class ThermostatHeatingCancelListener
    implements android.view.View.OnClickListener
{

    ThermostatHeatingCancelListener(ThermostatFragment thermostatfragment)
    {
        owner = thermostatfragment;
    }

    @Override
    public void onClick(View view)
    {
        owner.heatingTempRaw = owner.heatingTempValue.replace("℃", "");
        owner.heatingPopup.dismiss();
        owner.dimBackground(1.0F);
    }

    final ThermostatFragment owner;
}
