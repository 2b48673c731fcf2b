/*
 * Click listener that sends every click to the activity's onTitleClick; the clicked view is not
 * passed on.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class NoticeActivityTitleClickListener implements View.OnClickListener{
    final NoticeActivity_ activity;

    NoticeActivityTitleClickListener(NoticeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View viewParam) {
        activity.onTitleClick();    }
}
