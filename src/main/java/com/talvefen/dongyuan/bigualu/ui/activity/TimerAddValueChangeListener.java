package com.talvefen.dongyuan.bigualu.ui.activity;

import android.widget.NumberPicker;

class TimerAddValueChangeListener implements NumberPicker.OnValueChangeListener{
    final TimerAddActivity activity;

    TimerAddValueChangeListener(TimerAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker nPicker,int oldV,int newV) {
        // Keeps only the new picker value; the old value oldV is ignored.
        activity.selectedValue = newV;
    }
}
