package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class ConfirmUpperLimitClickListener
    implements View.OnClickListener
{

    ConfirmUpperLimitClickListener(ThermostatFragment thermostatfragment)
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
