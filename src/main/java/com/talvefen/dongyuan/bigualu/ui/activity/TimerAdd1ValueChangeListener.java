/*
 * Stores the picker's new text as an integer in selectedIndex; text that is not a decimal integer
 * throws NumberFormatException.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import com.talvefen.dongyuan.bigualu.ui.widget.PickerView;

class TimerAdd1ValueChangeListener implements PickerView.ValueChangeListener{
    final TimerAdd1Activity activity;

    TimerAdd1ValueChangeListener(TimerAdd1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(String text) {
        activity.selectedIndex = Integer.parseInt(text);    }
}
