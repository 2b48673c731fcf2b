/*
 * Discards the picked bathroom value. The pending raw value is reset from the committed label with
 * "℃" removed ("45℃" becomes "45"), then the popup closes and full window brightness returns.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class ThermostatBathroomCancelListener
    implements View.OnClickListener
{

    ThermostatBathroomCancelListener(ThermostatFragment thermostatfragment)
    {
        owner = thermostatfragment;
    }

    @Override
    public void onClick(View view)
    {
        owner.bathroomTempRaw = owner.bathroomTempValue.replace("℃", "");
        owner.bathroomPopup.dismiss();
        owner.dimBackground(1.0F);
    }

    final ThermostatFragment owner;
}
