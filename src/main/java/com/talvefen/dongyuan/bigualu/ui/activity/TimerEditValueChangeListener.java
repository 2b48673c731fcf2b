package com.talvefen.dongyuan.bigualu.ui.activity;

import android.widget.NumberPicker;

class TimerEditValueChangeListener implements NumberPicker.OnValueChangeListener{
    final TimerEditActivity activity;

    TimerEditValueChangeListener(TimerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker nPicker,int oldV,int newV) {
        // Keeps only the new picker value; the old value oldV is ignored.
        activity.selectedValue = newV;
    }
}
