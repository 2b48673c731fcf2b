package com.talvefen.dongyuan.bigualu.ui.activity;

import android.widget.NumberPicker;

import java.util.List;

class TimerAddTemperatureChangeListener implements NumberPicker.OnValueChangeListener{
    final TimerAddActivity activity;
    final List items;

    TimerAddTemperatureChangeListener(TimerAddActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onValueChange(NumberPicker nPicker,int i,int i1) {
        // Picker values are 1-based, so value 1 maps to items.get(0). Values outside 1..size leave
        // temperatureValue unchanged.
        if (i1 >= 1 && i1 <= items.size()) {
            // Strips the degree sign, so "60℃" becomes "60". Non-String items throw
            // ClassCastException.
            activity.defaultTemp = (((String) items.get(i1 - 1)).replace("℃", ""));
        }
    }
}
