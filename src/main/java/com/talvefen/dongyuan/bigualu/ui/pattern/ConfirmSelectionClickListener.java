package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class ConfirmSelectionClickListener
    implements View.OnClickListener
{

    ConfirmSelectionClickListener(ThermostatFragment thermostatfragment)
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
