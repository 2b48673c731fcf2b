/*
 * Click listener that sends every click to the activity's onLeftButtonClick; the clicked view is
 * not passed on.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class NoticeActivityLeftClickListener implements View.OnClickListener{
    final NoticeActivity_ activity;

    NoticeActivityLeftClickListener(NoticeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View viewParam) {
        activity.onLeftButtonClick();    }
}
