/*
 * Click listener that hands each click, with the clicked view, straight to the activity's
 * onRightButtonClick.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class NoticeActivityRightClickListener implements View.OnClickListener{
    final NoticeActivity_ activity;

    NoticeActivityRightClickListener(NoticeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View viewParam) {
        activity.onRightButtonClick(viewParam);    }
}
