package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.widget.NumberPicker;

class UpperLimitPickerListener
    implements android.widget.NumberPicker.OnValueChangeListener
{

    UpperLimitPickerListener(ThermostatFragment thermostatfragment)
    {
        owner = thermostatfragment;
    }

    @Override
    public void onValueChange(NumberPicker numberpicker, int i, int j)
    {
        owner.bathroomTempRaw = String.valueOf(j + 29);
    }

    final ThermostatFragment owner;
}
