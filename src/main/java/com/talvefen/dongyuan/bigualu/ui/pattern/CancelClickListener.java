/*
 * Cancel handler for the confirm popup: it dismisses the fragment's current confirmPopup and sets
 * the window back to full opacity.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PatternFragment fragment;

    CancelClickListener(PatternFragment patternFragment) {
        fragment = patternFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.confirmPopup.dismiss();
        fragment.setWindowAlpha(1f);
    }
}
