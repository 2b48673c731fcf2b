/*
 * Keeps the picked room value as text: the picker's new value plus 4, so 0 gives "4" and 14 gives
 * "18". It stays pending until the OK listener commits it.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.widget.NumberPicker;

class ThermostatRoomTempPickerListener
    implements android.widget.NumberPicker.OnValueChangeListener
{

    ThermostatRoomTempPickerListener(ThermostatFragment thermostatfragment)
    {
        owner = thermostatfragment;
    }

    @Override
    public void onValueChange(NumberPicker numberpicker, int i, int j)
    {
        owner.roomTempRaw = String.valueOf(j + 4);
    }

    final ThermostatFragment owner;
}
