/*
 * Parses each picked text into slotCount on the activity; non-numeric text throws
 * NumberFormatException and leaves slotCount as it was.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import com.talvefen.dongyuan.bigualu.ui.widget.PickerView;

class TimerAutoValueChangeListener implements PickerView.ValueChangeListener{
    final TimerAutoActivity activity;

    TimerAutoValueChangeListener(TimerAutoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(String text) {
        activity.slotCount = Integer.parseInt(text);    }
}
