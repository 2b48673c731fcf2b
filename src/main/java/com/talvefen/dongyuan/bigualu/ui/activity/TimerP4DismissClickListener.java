/*
 * On click, dismisses the activity's popup window, then sets the window alpha back to 1.0F, which
 * is fully opaque.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class TimerP4DismissClickListener implements View.OnClickListener{
    final TimerP4Activity activity;

    TimerP4DismissClickListener(TimerP4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View viewParam) {
        activity.popupWindow.dismiss();
        activity.setWindowAlpha(1.0F);
    }
}
