package com.talvefen.dongyuan.bigualu.ui.activity;

import android.widget.NumberPicker;

class TimerAddValueChangeListener implements NumberPicker.OnValueChangeListener{
    final TimerAddActivity activity;

    TimerAddValueChangeListener(TimerAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker nPicker,int i,int i1) {
        // Keeps only the new picker value; the old value i is ignored.
        activity.selectedValue = i1;
    }
}
