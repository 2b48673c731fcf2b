/*
 * Picker callback that stores the chosen value in selectedTemp with ℃ removed, so "22℃" becomes
 * "22", ready for RoomTempOkListener to send.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import com.talvefen.dongyuan.bigualu.ui.widget.PickerView;

class TempPickerListener implements PickerView.ValueChangeListener {
    final PatternFragment fragment;

    TempPickerListener(PatternFragment patternFragment) {
        fragment = patternFragment;
    }

    @Override
    public void onValueChanged(String s) {
        fragment.selectedTemp = s.replace("℃", "");
    }
}
