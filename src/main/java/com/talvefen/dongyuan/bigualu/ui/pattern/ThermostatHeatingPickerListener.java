/*
 * Keeps the picked heating value as text: the picker's new value plus 29, so 0 gives "29" and 31
 * gives "60". It stays pending until the OK listener commits it.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.widget.NumberPicker;

class ThermostatHeatingPickerListener
    implements android.widget.NumberPicker.OnValueChangeListener
{

    ThermostatHeatingPickerListener(ThermostatFragment thermostatfragment)
    {
        owner = thermostatfragment;
    }

    @Override
    public void onValueChange(NumberPicker numberpicker, int i, int j)
    {
        owner.heatingTempRaw = String.valueOf(j + 29);
    }

    final ThermostatFragment owner;
}
