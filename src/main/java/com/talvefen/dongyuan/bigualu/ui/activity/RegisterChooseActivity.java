/*
 * Shows a registration screen with one tab per title, each tab hosting the fragment class at the
 * same index, and passes a country name and number returned from another activity to a registered
 * CredentialsCallback. onComplete builds the tabs once the views are bound, and setCallback must
 * be called before that result comes back.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.ui.pattern.RegisterEmailFragment;
import com.talvefen.dongyuan.bigualu.ui.pattern.RegisterMobileFragment;
import com.talvefen.dongyuan.bigualu.ui.pattern.RegisterMobileFragmentBase;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.ui.widget.AppFragmentTabHost;
import com.talvefen.sdk.util.Logger;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringArrayRes;

@EActivity(R.layout.activity_register_choose)
public class RegisterChooseActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult; only results under this code reach the callback.
     */
    private final int ACTIVITY_RESULT = 12;

    @StringArrayRes(R.array.register_tabhost)
    String[] tabTitles;
    @StringArrayRes(R.array.register_title)
    String[] titles;

    @ViewById(R.id.tabhost)
    AppFragmentTabHost tabHost;
    TextView firstTabText;
    int currentTab;
    int lastTab;

    RegisterMobileFragmentBase.CredentialsCallback callback;

    /**
     * Indexed in step with tabTitles, so tabTitles must have no more entries than this array.
     */
    private Class[] tabFragments = {RegisterMobileFragment.class, RegisterEmailFragment.class};

    private LayoutInflater inflater;

    @AfterViews
    public void onComplete() {
        Logger.info("after views");

        showTitle(R.string.title_bar_text_register);
        inflater = LayoutInflater.from(this);
        tabHost.setup(this, getFragmentManager(), R.id.realtabcontent);
        tabHost.getTabWidget().setDividerDrawable(null);

        // For a title array of two entries, i=0 adds RegisterMobileFragment with an enabled label
        // and i=1 adds RegisterEmailFragment with a disabled one.
        for (int i = 0; i < tabTitles.length; i++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(String.valueOf(i)).setIndicator(createTabView(i));
            tabHost.addTab(tabSpec, tabFragments[i], null);
            tabHost.setOnTabChangedListener(new RegisterChooseTabChangeListener(this));
        }

    }

    public void setCallback(RegisterMobileFragmentBase.CredentialsCallback callback) {
        this.callback = callback;
    }

    /**
     * Inflates item_tab for one tab and sets its label. Index 0 is enabled and kept in
     * firstTabText, with lastTab reset to 0; index 1 is disabled; any other index yields a null
     * indicator.
     */
    private View createTabView(int tab_index) {
        Logger.info("init tab item views[" + tab_index + "]");
        View tabIndicator = inflater.inflate(R.layout.item_tab, null);
        TextView textView = (TextView) tabIndicator.findViewById(R.id.radio_btn);
        textView.setText(tabTitles[tab_index]);

        switch (tab_index) {
            case 0:
                textView.setEnabled(true);
                firstTabText = textView;
                lastTab = 0;
                break;
            case 1:
                textView.setEnabled(false);
                break;
            default:
                tabIndicator = null;
                break;
        }


        return tabIndicator;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case ACTIVITY_RESULT:
                if (resultCode == RESULT_OK) {
                    // The values are read by key, and the callback receives the number before the
                    // name.
                    Bundle bundle = data.getExtras();
                    String countryName = bundle.getString("countryName");
                    String number = bundle.getString("countryNumber");
                    callback.onCredentialsEntered(number, countryName);
                    Logger.debug("Register-----" + number);
                }

                break;
        }

        // Called for every request code, so the superclass still handles results not matched here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void selectCurrentTab() {
        // Selects the tab at currentTab, which is 0 until something assigns it.
        tabHost.setCurrentTab(currentTab);
    }
}
