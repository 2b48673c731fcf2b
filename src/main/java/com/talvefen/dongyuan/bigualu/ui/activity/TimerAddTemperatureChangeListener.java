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
    public void onValueChange(NumberPicker nPicker,int oldV,int newV) {
        // Picker values are 1-based, so newV 1 maps to items.get(0). Values outside 1..size leave
        // defaultTemp unchanged.
        if (newV >= 1 && newV <= items.size()) {
            // Strips the degree sign, so "60℃" becomes "60". Non-String items throw
            // ClassCastException.
            activity.defaultTemp = ((String) items.get(newV - 1)).replace("℃", "");
        }
    }
}
