/*
 * Help screen that shows the activity_help layout with the help menu text as subtitle.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import com.talvefen.dongyuan.bigualu.xinding.R;

@org.androidannotations.annotations.EActivity(R.layout.activity_help)
public class UserHelpActivity
        extends BaseActivity
{

    @org.androidannotations.annotations.AfterViews
    void onComplete() {
        showSubtitle(R.string.menu_item_help_text);
    }
}
