/*
 * On each tab switch, enables the new tab's label, disables the previous label and shifts the
 * activity's tab history.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.widget.TabHost;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.xinding.R;

class RegisterChooseTabChangeListener implements TabHost.OnTabChangeListener{
    final RegisterChooseActivity activity;

    RegisterChooseTabChangeListener(RegisterChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Tab ids must be integer strings equal to the tab's child index, or this parse or
        // getChildAt fails.
        int currentTag = Integer.valueOf(tabId);
        TextView textView = (TextView)(activity.tabHost.getTabWidget().getChildAt(currentTag).findViewById(R.id.radio_btn));
        textView.setEnabled(true);
        activity.firstTabText.setEnabled(false);
        activity.firstTabText = textView;
        // Order matters: with lastTab 1, switching to tab 2 gives currentTab 1, then lastTab 2.
        activity.currentTab = activity.lastTab;
        activity.lastTab = currentTag;    }
}
