/*
 * Cancel handler for the room-temperature popup: it dismisses the fragment's current roomTempPopup
 * and restores full window opacity.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class RoomTempCancelListener implements View.OnClickListener {
    final PatternFragment fragment;

    RoomTempCancelListener(PatternFragment patternFragment) {
        fragment = patternFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.roomTempPopup.dismiss();
        fragment.setWindowAlpha(1f);
    }
}
