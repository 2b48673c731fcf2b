/*
 * OK handler for the confirm popup: it restores full window opacity, sends the stored command
 * number and value for the bound device's ID through the fragment's DeviceController, then
 * dismisses confirmPopup.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final int pattern;
    final PatternFragment fragment;
    final String code;

    ConfirmClickListener(PatternFragment patternFragment, int i, String s) {
        fragment = patternFragment;
        pattern = i;
        code = s;
    }

    @Override
    public void onClick(View view) {
        fragment.setWindowAlpha(1f);
        fragment.deviceController.sendCommand(pattern, fragment.device.getId(), code);
        fragment.confirmPopup.dismiss();
    }
}
