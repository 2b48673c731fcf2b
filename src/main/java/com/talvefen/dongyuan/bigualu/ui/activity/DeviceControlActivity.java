/*
 * Device control screen that shows three pages (a main page, a pattern page and a setting page) in
 * a ViewPager driven by a bottom tab bar. setupViews builds the pages once, binds each to the
 * shared command agent and the current device, and hands the same list to the pager adapter.
 * Hardware commands for this device are passed to all three pages by their list index. Push and
 * fetch callbacks only log, hide the loading indicator or show messages.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talvefen.dongyuan.bigualu.ui.pattern.BaseFragment;
import com.talvefen.dongyuan.bigualu.ui.pattern.DeviceMainFragment;
import com.talvefen.dongyuan.bigualu.ui.pattern.PatternFragment;
import com.talvefen.dongyuan.bigualu.ui.pattern.PatternFragment_;
import com.talvefen.dongyuan.bigualu.ui.pattern.SettingFragment;
import com.talvefen.dongyuan.bigualu.ui.pattern.TempSettingFragment;
import com.talvefen.dongyuan.bigualu.ui.pattern.ThermostatFragment;
import com.talvefen.dongyuan.bigualu.ui.widget.BottomTabLayout;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.hardware.HardwareCmd;
import com.talvefen.sdk.util.Logger;
import com.talvefen.sdk.util.ResponseParser;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_devicecontrol)
public class DeviceControlActivity extends BaseControlActivity {

    @ViewById
    ViewPager viewPager;
    @ViewById
    BottomTabLayout bottomTabLayout;

    /**
     * Shared with the pager adapter; indexes 0, 1 and 2 are the pages in the order setupViews adds
     * them, and onHardwareCmd addresses them by those indexes.
     */
    private List<BaseFragment> fragments;

    @Override
    void getDeviceInfo() {
        super.getDeviceInfo();
        // Adds a status request for this device after the parent's step; device must already be
        // set from the intent extras.
        deviceAgent.getDeviceStatus(device.getId());
    }

	@AfterViews
	void setupViews() {
        // Calls the parent version directly rather than the override above, so no status request
        // is sent from here.
        super.getDeviceInfo();
        showTitle(device.getTitle());
        headerImage.setVisibility(View.VISIBLE);
        headerTitle.setVisibility(View.GONE);

        fragments = new ArrayList<>();

        DeviceMainFragment mainFragment = new DeviceMainFragment();
        mainFragment.bindDevice(commandAgent, device);
        fragments.add(mainFragment);

        PatternFragment_ patternFragment = new PatternFragment_();
        patternFragment.bind(commandAgent, device);
        fragments.add(patternFragment);

        SettingFragment settingFragment = new SettingFragment();
        settingFragment.bind(commandAgent, device);
        fragments.add(settingFragment);

        // With three pages, a limit of 3 keeps every page within range of any other, so no page is
        // destroyed while swiping between them.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setAdapter(new DeviceControlPagerAdapter(getSupportFragmentManager(), fragments));

        bottomTabLayout.setup(viewPager, leftButton);
    }

    void requestDeviceStatus() {
        commandAgent.sendCommand(0, device.getId(), "-1");
    }

    @Override
    public void onHardwareCmd(HardwareCmd cmd) {
        // Commands carrying any other device id are ignored.
        if (device.getId().equals(cmd.deviceId)) {
            ((ThermostatFragment)fragments.get(0)).handleHardwareCmd(cmd);
            ((PatternFragment)fragments.get(1)).handleCommand(cmd);
            ((TempSettingFragment)fragments.get(2)).handleHardwareCmd(cmd);
        }
    }

    @Override
    public void onPushReceived(int gwres, int did, String message) {
        super.onPushReceived(gwres, did, message);

        Logger.log("optionCode=" + gwres + ",protocol=" + did);
    }

    @Override
    public void onPushError(int gwres, int did, String message) {
        Logger.log("optionCode=" + gwres + ",protocol=" + did);

        // Every push error shows the same control-failure message, whatever its codes.
        showMessage(R.string.control_fail);
    }

    @Override
    public void OnFetchDataSuccess(int code, int respode, String json) {
        // Only code 2203 is handled, and all it does is dismiss the loading indicator.
        switch (code) {
            case 2203:
                hideLoading();
                break;
        }
    }

    @Override
    public void OnFetchDataFailed(int code, Throwable error, String msg) {
        switch (code) {
            // Both codes take one path: the raw message is parsed and shown.
            case 2203:
            case 2206:
                showMessage(ResponseParser.parseMessage(msg));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // On the first tab, a back stack of exactly one entry closes the activity; any other count
        // goes to the default back handling.
        if (bottomTabLayout.getCurrentIndex() == 0) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1)
                finish();
            else
                super.onBackPressed();
        }
    }

    /**
     * Pager adapter over the shared fragment list: getCount() returns the page count and
     * getItem(int) returns the fragment at that position.
     */
    class DeviceControlPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;
        private int pageLimit = 3;

		/**
		 * Keeps the activity's list by reference, so the pager and onHardwareCmd work on the same
		 * fragment instances.
		 */
		public DeviceControlPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int arg0) {
			// Returns the prebuilt instance; FragmentPagerAdapter asks for it only when no
			// fragment for that position is attached yet.
			return fragments.get(arg0);
		}
	}
}
