package com.talvefen.dongyuan.bigualu.ui.activity;

import android.widget.NumberPicker;

import java.util.List;

class TimerEditTemperatureChangeListener implements NumberPicker.OnValueChangeListener{
    final TimerEditActivity activity;
    final List items;

    TimerEditTemperatureChangeListener(TimerEditActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onValueChange(NumberPicker nPicker,int oldV,int newV) {
        // Picker values are 1-based, so newV 1 maps to items.get(0). Values outside 1..size leave
        // selectedTemp unchanged.
        if (newV >= 1 && newV <= items.size()) {
            // Strips the degree sign, so "60℃" becomes "60". Non-String items throw
            // ClassCastException.
            activity.selectedTemp = ((String) items.get(newV - 1)).replace("℃", "");
        }
    }
}
