/*
 * Keeps the picked bathroom value as text: the picker's new value plus 29, so 0 gives "29" and 16
 * gives "45". It stays pending until the OK listener commits it.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.widget.NumberPicker;

class ThermostatBathroomPickerListener
    implements android.widget.NumberPicker.OnValueChangeListener
{

    ThermostatBathroomPickerListener(ThermostatFragment thermostatfragment)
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
