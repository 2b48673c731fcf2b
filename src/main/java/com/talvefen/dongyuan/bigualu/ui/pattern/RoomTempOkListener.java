/*
 * OK handler for the room-temperature popup: it restores full opacity first. If the device's
 * online flag is "1", it sends command 3 with selectedTemp and dismisses the popup; otherwise it
 * shows the offline toast and leaves the popup open.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

import com.talvefen.dongyuan.bigualu.xinding.R;

class RoomTempOkListener implements View.OnClickListener {
    final PatternFragment fragment;

    RoomTempOkListener(PatternFragment patternFragment) {
        fragment = patternFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setWindowAlpha(1f);
        if (fragment.device.getOnline().equals("1")) {
            fragment.deviceController.sendCommand(3, fragment.device.getId(), fragment.selectedTemp);
            fragment.roomTempPopup.dismiss();

        } else {
            fragment.showToastResId(R.string.device_offline);
        }
    }
}
