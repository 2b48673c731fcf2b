/*
 * Main device list screen with a sliding menu. initViews requests the device list, sets up the
 * adapter over deviceList and both pull-to-refresh views, and shows the user's avatar and nickname
 * while observing account changes. Fetch results are dispatched by request code: 2201 replaces the
 * list and 2204 removes the entry at deleteIndex. Hardware commands update matching devices in
 * place. Adapter callbacks send switch commands, open the control or title screens, or ask to
 * confirm a deletion. updateEmptyView shows the empty refresh view when deviceList is empty and
 * the list view otherwise.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.ui.adapter.DeviceListAdapter;
import com.talvefen.dongyuan.bigualu.ui.widget.CircleImageView_SDK;
import com.talvefen.dongyuan.bigualu.ui.widget.SlidingMenu;
import com.talvefen.dongyuan.bigualu.util.CountryNameResolver;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.core.account.observer.AccountObservable;
import com.talvefen.sdk.image.loader.ImageLoaderProvider;
import com.talvefen.sdk.hardware.HardwareCmd;
import com.talvefen.sdk.ui.widget.AbPullToRefreshView;
import com.talvefen.sdk.ui.widget.PullToRefreshView;
import com.talvefen.sdk.util.CommonUtils;
import com.talvefen.sdk.util.DialogUtils;
import com.talvefen.sdk.util.Logger;
import com.talvefen.sdk.util.ResponseParser;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

@EActivity(R.layout.activity_main)
public class MainActivity extends BaseControlActivity implements DeviceListAdapter.DeviceActionListener, AbPullToRefreshView.OnHeaderRefreshListener {

    @ViewById
    ListView deviceListView;
    @ViewById
    RelativeLayout contentLayout;
    @ViewById
    PullToRefreshView deviceRefreshView;
    @ViewById
    PullToRefreshView emptyRefreshView;
    @ViewById
    CircleImageView_SDK avatarView;//头像
    @ViewById
    TextView nicknameView;//昵称
    /**
     * Cleared and refilled in place rather than reassigned, so it stays the same instance that was
     * handed to the adapter.
     */
    List<SocketDevice> deviceList;
    DeviceListAdapter adapter;
    /**
     * Read when the delete response (2204) arrives to pick the entry to remove, so it must still
     * point at the deleted device then.
     */
    int deleteIndex;
    @ViewById
    SlidingMenu slidingMenu;

    Observer userObserver = new MainActivityUserObserver(this);

    /**
     * Starting at 0 makes the first back press always more than 2000 ms after it, so that press
     * shows the exit hint.
     */
    private long lastBackPressTime = 0;

    @AfterViews
    void initViews() {
        super.getDeviceInfo();

        showTitle(R.string.device_list_header);

        leftButton.setBackgroundResource(R.drawable.app_menu_selector);
        rightText.setBackgroundResource(R.drawable.app_title_add_selector);
        rightText.setVisibility(View.VISIBLE);

        showMessage(getString(R.string.app_loading));
        CommonUtils.startTimer(this);
        CommonUtils.register(this);
        deviceAgent.getDeviceList();

        deviceList = new ArrayList<>();
        adapter = new DeviceListAdapter(this, deviceList);
        adapter.setListener(this);
        deviceListView.setAdapter(adapter);

        deviceRefreshView.setOnHeaderRefreshListener(this);
        deviceRefreshView.setLoadMoreEnable(false);
        emptyRefreshView.setOnHeaderRefreshListener(this);
        emptyRefreshView.setLoadMoreEnable(false);

        AccountObservable.getInstance(getApplicationContext()).refresh();
        avatarView.setDefaultImageResId(R.drawable.menu_setphoto_normal); //设置默认头像
        avatarView.setImageUrl(observable.getUser().getAvatar(), ImageLoaderProvider.getInstance(this).getImageLoader());
        // TextUtils.isEmpty hides the nickname for both null and empty values.
        nicknameView.setVisibility(TextUtils.isEmpty(observable.getUser().getUser_nickname()) ? View.GONE : View.VISIBLE);
        nicknameView.setText(observable.getUser().getUser_nickname());
        // Removed again in onDestroy, so the observable does not keep this activity after it is
        // destroyed.
        observable.addObserver(userObserver);
    }

    @Override
    public void onLeftClicked() {
        slidingMenu.toggle();
    }

    @Override
    public void onRightClicked(View view) {
        // Request code 1; onActivityResult reloads the list on RESULT_OK whatever the request
        // code.
        ScanWifiAPListActivity_.intent(this).startForResult(1);
    }

    @Override
    protected void onResume() {
        // The reload is skipped while the menu is open; choosing My Device closes the menu and
        // reloads then.
        if (!slidingMenu.isOpen()) {
            deviceAgent.getDeviceList();
        }
        super.onResume();
    }

    @Click({R.id.menuUserMyDevice, R.id.menuUserManager, R.id.menuOperation, R.id.menuFault,
            R.id.menuSettingMaintain, R.id.menuSettingNotice, R.id.menuFeedBack, R.id.menuAbout, R.id.menuLogout})
    void onMenuItemClick(View view) {
        switch (view.getId()) {
            case R.id.menuUserMyDevice:
                // My Device does something only while the menu is open: it closes the menu and
                // reloads.
                if (slidingMenu.isOpen()) {
                    slidingMenu.close();
                    deviceAgent.getDeviceList();
                }
                break;
            case R.id.menuUserManager:
                UserInfoActivity_.intent(this).start();
                break;
            case R.id.menuOperation:
                OperationActivity_.intentBuilder(this).start();
                break;
            case R.id.menuFault:
                FaultActivity_.fromContext(this).start();
                break;
            case R.id.menuSettingMaintain:
                MaintainActivity_.intentBuilder(this).start();
                break;
            case R.id.menuSettingNotice:
                NoticeActivity_.intentBuilder(this).start();
                break;
            case R.id.menuFeedBack:
                FeedBackActivity_.fromContext(this).start();
                break;
            case R.id.menuAbout:
                AboutActivity_.intent(this).start();
                break;
            case R.id.menuLogout:
                DialogUtils.buildConfirmDialog(this, getString(R.string.user_logout), new MainActivityDialogConfirmListener(this)).create().show();
                break;
        }
    }

    void updateEmptyView() {
        if (deviceList.size() == 0) {
            emptyRefreshView.setVisibility(View.VISIBLE);
            deviceRefreshView.setVisibility(View.GONE);
        } else {
            emptyRefreshView.setVisibility(View.GONE);
            deviceRefreshView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK triggers a reload; other result codes leave the list unchanged.
        if (resultCode == RESULT_OK) {
            showMessage(getString(R.string.login));
            deviceAgent.getDeviceList();
        }
    }

    @Override
    protected void onDestroy() {
        observable.deleteObserver(userObserver);
        CommonUtils.unregister(this);
        super.onDestroy();
    }

    private void stopRefresh() {
        // Each refresh view is stopped only if it exists and is refreshing. The empty view is then
        // updated to match the list size.
        if (deviceRefreshView != null && deviceRefreshView.isRefreshing()) {
            deviceRefreshView.onHeaderRefreshFinish();
        }
        if (emptyRefreshView != null && emptyRefreshView.isRefreshing()) {
            emptyRefreshView.onHeaderRefreshFinish();
        }
        updateEmptyView();
    }

    @Override
    public void OnFetchDataSuccess(int requestCode, int resultCode, String response) {
        hideLoading();
        switch (requestCode) {
            case 2201: // device list loaded
                try {
                    Logger.debug("====" + response);
                    List<SocketDevice> devices = new ArrayList<>();

                    // The response is a JSON array of groups, each with a type and a devices
                    // array; groups whose type is not supported are skipped. Example: [{type:A,
                    // devices:[d1,d2]}, {type:B, devices:[d3]}] with only A supported gives
                    // [d1,d2].
                    JSONArray ja = JSON.parseArray(response);
                    for (int i = 0; i < ja.size(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        if (!CountryNameResolver.isSupportedType(jo.getString("type")))
                            continue;

                        devices.addAll(JSON.parseArray(jo.getJSONArray("devices").toJSONString(), SocketDevice.class));
                    }
                    // Parsing goes into a temporary list first, so an exception while parsing
                    // leaves the shown list unchanged.
                    deviceList.clear();
                    deviceList.addAll(devices);
                    adapter.notifyDataSetChanged();
                    deviceListView.setSelection(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even after a parse error, so the refresh indicators always stop and the
                // empty view stays in sync.
                stopRefresh();
                break;
            case 2204: // device deleted
                // remove(int) returns the removed device, whose id is then used to drop its cached
                // entry; an out-of-range deleteIndex throws here.
                SocketDevice deviceInfo = deviceList.remove(deleteIndex);
                adapter.notifyDataSetChanged();
                if (deviceInfo != null) cacheManager.removeCache(deviceInfo.getId());
                updateEmptyView();
                break;
        }
    }

    @Override
    public void OnFetchDataFailed(int requestCode, Throwable e, String response) {
        hideLoading();
        // Only a failed list load is shown, with the parsed error text placed in the title;
        // failures with other codes just hide the loading indicator.
        switch (requestCode) {
            case 2201:
                showTitle(ResponseParser.parseErrorMessage(response));
                stopRefresh();
                break;
        }
    }

    @Override public void onRefresh(AbPullToRefreshView view) { deviceAgent.getDeviceList(); }

    @Override
    public void onBackPressed() {
        if (slidingMenu.isOpen()) {
            slidingMenu.close();
        } else if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            showMessage(R.string.twice_click_to_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSwitchChanged(int position, boolean isOpen) {
        // Sends command 1 for the device at this position, with "1" for on and "0" for off.
        commandAgent.sendCommand(1, deviceList.get(position).getId(), isOpen ? "1" : "0");
    }

    @Override
    public void onItemLongClick(int position) {
        DialogUtils.buildConfirmDialog(this, getString(R.string.device_delete), new MainActivityDeleteDeviceListener(this, position)).show();
    }

    @Override
    public void onItemClick(int position) {
        // get throws for an out-of-range position; the null check only covers null entries.
        SocketDevice device = deviceList.get(position);
        if (device != null) {
            CommonUtils.startTimer(this);
            DeviceControlActivity_.intent(this).socketDevice(device).start();
        }
    }

    @Override
    public void onPushReceived(int result, int msgCode, String msg) {
        super.onPushReceived(result, msgCode, msg);
        Logger.debug( "optionCode=" + result + ",protocol=" + msgCode);
    }

    @Override
    public void onPushError(int result, int msgCode, String msg) {
        Logger.debug("optionCode=" + result + ",protocol=" + msgCode);
        showMessage(R.string.control_fail);
    }

    @Override
    public void onHardwareCmd(HardwareCmd cmd) {
        // Only option codes 0 and -1 are handled: 0 stores data with setS00, and -1 stores the
        // online state. Every device with a matching id is updated, and the adapter is refreshed
        // after each match.
        if (cmd.optionCode == 0 || cmd.optionCode == -1) {
            for (SocketDevice device : deviceList) {
                if (device.getId().equals(cmd.deviceId)) {
                    switch (cmd.optionCode) {
                        case 0:
                            device.setS00(cmd.data);
                            break;
                        case -1:
                            device.setOnline(cmd.data);
                            break;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onTitleClick(int position) {
        SocketDevice device = deviceList.get(position);
        if (device != null) {
            if (device.isOnline()) {
                // Rewrites deviceId on the shared list entry as the title-bar text, the 1-based
                // position, a colon and the id. For example, position 0 with id abc gives the text
                // followed by 1:abc. The device is then passed to the title screen.
                device.setDeviceId(getString(R.string.title_bar_text_device) + (position + 1) + ":" + device.getId());
                DeviceUpdTitleActivity_.intent(this).socketDevice(device).start();
            } else {
                // Offline devices cannot be renamed; only a message is shown.
                showMessage(R.string.device_offline);
            }
        }
    }

}
