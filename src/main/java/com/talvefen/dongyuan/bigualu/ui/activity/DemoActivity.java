/*
 * Exercises the SDK's user and device agents and its push service from one test screen. initAgents
 * creates both agents, registers this activity as their listener and binds PushService. Results
 * from listener-based calls arrive in OnFetchDataSuccess or OnFetchDataFailed, while login, QQ
 * login and avatar upload pass in their own callback objects. Push start and stop act on the
 * binder held in pushService. onDestroy unregisters the push listener under the class name,
 * unbinds the service and removes both agent listeners.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.api.v2.agent.DeviceAgent;
import com.talvefen.sdk.api.v2.agent.UserAgent;
import com.talvefen.sdk.api.v2.bean.Device;
import com.talvefen.sdk.api.v2.bean.User;
import com.talvefen.sdk.image.loader.ImageLoaderProvider;
import com.talvefen.sdk.service.PushBinder;
import com.talvefen.sdk.service.PushService;
import com.talvefen.sdk.service.ServiceListener;
import com.talvefen.sdk.util.Logger;
import com.talvefen.sdk.volley.FetchDataCallback;
import com.talvefen.sdk.volley.toolbox.NetworkImageView;

import java.io.File;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_demo)
public class DemoActivity extends Activity implements FetchDataCallback {

    @ViewById
    EditText usernameEdit;

    @ViewById
    EditText passwordEdit;

    @ViewById
    EditText newPasswordEdit;

    @ViewById
    NetworkImageView avatarView;

    UserAgent userAgent;
    DeviceAgent deviceAgent;

    PushBinder pushService;
    private ServiceConnection pushConnection = new DemoServiceConnection(this);

    /**
     * Push events are delivered to this listener once onPushClick registers it with the service.
     */
    ServiceListener pushCallback = new DemoRemoteCallback(this);

    @AfterViews
    void initAgents() {
        deviceAgent = new DeviceAgent(this);
        userAgent = new UserAgent(this);
        userAgent.registerAPIListener(this);
        deviceAgent.registerAPIListener(this);

        Intent intent = new Intent(getApplicationContext(), PushService.class);
        // BIND_AUTO_CREATE starts PushService if it is not running; the binder arrives later
        // through pushConnection.
        bindService(intent, pushConnection, BIND_AUTO_CREATE);
    }

    @Click(R.id.login)
    void onLoginClick() {
        // Both fields are trimmed before sending, and the outcome is handed to a
        // DemoLoginCallback.
        userAgent.login(usernameEdit.getText().toString().trim(), passwordEdit.getText().toString().trim(), new DemoLoginCallback(this));
    }

    @Click(R.id.register)
    void onRegisterClick() {
        RegisterChooseActivity_.intent(DemoActivity.this).start();
    }

    @Click(R.id.loginQQ)
    void onQqLoginClick() {
        userAgent.loginQQ(this, new DemoNoopCallback(this));
    }

    @Click(R.id.changpwd)
    void onChangePasswordClick() {
        userAgent.changePasswd(passwordEdit.getText().toString().trim(), newPasswordEdit.getText().toString().trim());
    }

    @Click(R.id.getUserInfo)
    void onGetUserInfoClick() {
        userAgent.getUserInfo();
    }

    @Click(R.id.upload)
    void onUploadAvatarClick() {
        userAgent.uploadAvatar(new File("/sdcard/dd.png"), new DemoUploadCallback(this));
    }

    @Click(R.id.addDevice)
    void onPlaceholderClick() {

    }

    @Click(R.id.listDevice)
    void onGetDeviceListClick() {
        deviceAgent.getDeviceList();
    }

    /**
     * pushService stays null until the connection delivers the binder; until then these clicks do
     * nothing.
     */
    @Click({ R.id.pushStart, R.id.pushStop })
    void onPushClick(View v) {
        Logger.debug("===============");
        if (pushService == null) return;
        switch (v.getId()) {
            case R.id.pushStart:
                try {
                    // The class name is the registration key; onDestroy unregisters with the same
                    // key, so the two must stay in step.
                    pushService.registerListener(DemoActivity.class.getName(), pushCallback);
                    pushService.startPush();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pushStop:
                try {
                    pushService.stopPush();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Click({ R.id.deviceControl, R.id.deviceControl2, R.id.deviceControlAdd })
    void onDeviceControlClick(View v) {
        // Only deviceControlAdd opens a screen; the other two ids fall to default and do nothing.
        switch (v.getId()) {
            case R.id.deviceControlAdd:
                ScanWifiAPListActivity_.intent(DemoActivity.this).start();
                break;
            default:
                break;
        }
    }

    @Override
    public void OnFetchDataSuccess(int codePrefix, int code, String json) {
        // Results are dispatched by codePrefix. 2106 payloads are parsed as a User, 2201 payloads
        // as the Device list of the first group, and any other prefix is ignored.
        switch (codePrefix) {
            case 2106:
                User user = JSON.parseObject(json, User.class);
                user.log();
                // The avatar URL is loaded through the shared image loader for this context.
                avatarView.setImageUrl(user.getAvatar(), ImageLoaderProvider.getInstance(this).getImageLoader());
                break;
            case 2201:
                // Expects a JSON array whose first element holds the device list under "devices".
                // That value is read back as text and parsed into Device objects, and an empty
                // outer array makes getJSONObject(0) throw.
                List<Device> list = JSON.parseArray(JSON.parseArray(json).getJSONObject(0).getString("devices"), Device.class);
                Logger.debug((list == null ? "kkkkkkk" : list.size()) + "");
                if (list != null) {
                    for (Device device : list) {
                        device.log();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnFetchDataFailed(int codePrefix, Throwable error, String des) {
        // The failure description is shown no matter which codePrefix produced it.
        showToast(des);
    }

    void showToast(String message) {
        Toast.makeText(DemoActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        Logger.debug("======destroy");
        // The listener is unregistered only if the binder ever arrived, while unbindService runs
        // either way, matching the bind in initAgents.
        if (pushService != null) {
            try {
                pushService.unregisterListener(DemoActivity.class.getName());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        unbindService(pushConnection);
        super.onDestroy();
        // Agent listeners are removed so they stop calling back into this destroyed activity.
        userAgent.unRegisterAPIListener(this);
        deviceAgent.unRegisterAPIListener(this);
    }
}
