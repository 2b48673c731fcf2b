/*
 * Hosts a two-tab screen where each tab shows one fragment from fragmentClasses, matched by index
 * to the labels in the forget_tabhost array. After the views are bound, onComplete sets up the tab
 * host, builds an indicator for each label with createTabIndicator and installs a tab-change
 * listener that receives this activity. The fragment on screen registers a CredentialsCallback
 * through setListener. When the country picker started with request code 12 returns, the chosen
 * code and name are passed to that callback. selectCurrentTab switches the host to the page index
 * held in currentTab.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.ui.pattern.EmailForgetFragment;
import com.talvefen.dongyuan.bigualu.ui.pattern.PhoneForgetFragment;
import com.talvefen.dongyuan.bigualu.ui.pattern.RegisterMobileFragmentBase;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.ui.widget.AppFragmentTabHost;
import com.talvefen.sdk.util.Logger;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringArrayRes;

@EActivity(R.layout.activity_register_choose)
public class ForgetChooseActivity extends BaseActivity {

    @ViewById(R.id.tabhost)
    AppFragmentTabHost tabHost;

    @StringArrayRes(R.array.forget_title)
    String[] tabTitles;

    /**
     * One tab is added per entry here, and each index also selects fragmentClasses[i], so this
     * array must not have more entries than fragmentClasses.
     */
    @StringArrayRes(R.array.forget_tabhost)
    String[] tabLabels;

    /** 影射列表 */
    private Class[] fragmentClasses = new Class[]{PhoneForgetFragment.class,
            EmailForgetFragment.class
    };

    /** 用户action监听 */
    RegisterMobileFragmentBase.CredentialsCallback listener;

    /** 第0页（手机）的选择按钮 */
    TextView firstTabLabel;
    /** 当前显示页面的position */
    int currentTab;
    /** 选中的标签position */
    int selectedTab;

    /** layout工具 */
    private LayoutInflater inflater;

    @AfterViews
    public void onComplete() {
        Logger.debug("after views");
        showTitle(R.string.title_bar_text_forget);

        inflater = LayoutInflater.from(this);
        // setup must run before any addTab call; it ties the host to the fragment manager and to
        // the realtabcontent container that holds the fragment of the selected tab.
        tabHost.setup(this, getFragmentManager(), R.id.realtabcontent);
        tabHost.getTabWidget().setDividerDrawable(null);

    	// initialize every indicate view
        for (int i = 0; i < tabLabels.length; i++) {
            // The tag is the index as text, so the tags are "0" and "1"; the same index picks the
            // label, the indicator style and the fragment class.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(String.valueOf(i))
                    .setIndicator(createTabIndicator(i));
        	/* add the tab to tabhost */
            tabHost.addTab(tabSpec, fragmentClasses[i], null);
            // The host keeps one tab-change listener, so the instance set on the last pass is the
            // one in effect.
            tabHost.setOnTabChangedListener(new ForgetChooseTabChangeListener(this));
        }
    }

    /**
     * onActivityResult calls this callback without a null check, so it must be set before a
     * country result comes back.
     */
    public void setListener(RegisterMobileFragmentBase.CredentialsCallback listener) {
        this.listener = listener;
    }

    /**
     * Inflates item_tab for position 0 or 1 and fills it from tabLabels. Position 0 is enabled,
     * stored as firstTabLabel and recorded as selectedTab 0. Position 1 is disabled. Any other
     * position returns null.
     */
    private View createTabIndicator(int position) {
        Logger.debug("init tab item views[" + position + "]");
        View tabIndicator = null;
        TextView tv;
        switch (position) {
            case 0:
                tabIndicator = inflater.inflate(R.layout.item_tab, null);
                tv = (TextView) tabIndicator.findViewById(R.id.radio_btn);
                tv.setText(tabLabels[position]);
                tv.setEnabled(true);
                firstTabLabel = tv;
                selectedTab = 0;
                break;
            case 1:
                tabIndicator = inflater.inflate(R.layout.item_tab, null);
                tv = (TextView) tabIndicator.findViewById(R.id.radio_btn);
                tv.setText(tabLabels[position]);
                tv.setEnabled(false);
                break;

        }
        return tabIndicator;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 12://选择国家后回调
                if (resultCode == RESULT_OK) {
                    Bundle b = data.getExtras();
                    String countryName = b.getString("countryName");
                    String countryNumber = b.getString("countryNumber");
                    // The number is passed first and the name second, which is the reverse of the
                    // order in which they are read.
                    listener.onCredentialsEntered(countryNumber, countryName);
                    Logger.info("Register-----"+countryNumber);
                }
                break;
        }
        // super runs for every request code, including 12.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** 切换到currentTab页 */
    public void selectCurrentTab() {
        // currentTab starts at 0, so the first page is shown unless some other code sets
        // currentTab first.
        tabHost.setCurrentTab(currentTab);
    }

}
