/*
 * Notice screen; its only setup after views are bound is putting the notice string in the header
 * title.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_notice)
public class NoticeActivity extends BaseActivity {

    private long lastClickTime = 0;

    @AfterViews
    void onComplete() {
        showTitle(R.string.notice);
    }

}
