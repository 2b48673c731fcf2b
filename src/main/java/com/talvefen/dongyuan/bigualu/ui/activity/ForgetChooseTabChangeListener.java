/*
 * Moves the enabled state from the previous tab label to the newly chosen tab's radio_btn label
 * and shifts the activity's tab indices.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.widget.TabHost;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.xinding.R;

class ForgetChooseTabChangeListener implements TabHost.OnTabChangeListener {
    final ForgetChooseActivity activity;

    ForgetChooseTabChangeListener(ForgetChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String s) {
        // The tab tag must be a decimal integer string such as "2", or Integer.valueOf throws.
        int index = Integer.valueOf(s);
        TextView tv = (TextView) activity.tabHost.getTabWidget().getChildAt(index)
                .findViewById(R.id.radio_btn);
        tv.setEnabled(true);
        activity.firstTabLabel.setEnabled(false);
        activity.firstTabLabel = tv;
        // currentTab takes the old selectedTab before it is overwritten: going from tab 0 to 2
        // leaves currentTab 0, selectedTab 2.
        activity.currentTab = activity.selectedTab;
        activity.selectedTab = index;
    }
}
