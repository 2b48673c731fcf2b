/*
 * Configures a device's wifi and then adds the device. startConfig fills in the SSID from the
 * current connection, a passed list or a wifi scan, and creates a config task. onConnectClicked
 * runs that task with SSID, password and network id while a waiting screen is shown. The device's
 * reply reaches parseDeviceInfo through onDeviceInfoReceived or onResult, which turns it into
 * messages for messageHandler. Add results for request 2202 arrive through the FetchDataCallback
 * methods. finishWithResult, onBackPressed and onDestroy share pollTimer, wifiTimer and
 * connectTask and cancel them.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.callback.ResultCallback;
import com.talvefen.dongyuan.bigualu.ui.adapter.StringSpinnerAdapter;
import com.talvefen.dongyuan.bigualu.util.ActivityStack;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.api.v2.agent.DeviceAgent;
import com.talvefen.sdk.config.ConfigErrorReporter;
import com.talvefen.sdk.config.ConfigStateListener;
import com.talvefen.sdk.config.ConfigTask;
import com.talvefen.sdk.config.ConfigTaskFactory;
import com.talvefen.sdk.device.DeviceManager;
import com.talvefen.sdk.listener.DeviceApiListener;
import com.talvefen.sdk.ui.widget.CircleProgressBar;
import com.talvefen.sdk.util.CommonUtils;
import com.talvefen.sdk.util.DialogUtils;
import com.talvefen.sdk.util.Logger;
import com.talvefen.sdk.util.PasswordStore;
import com.talvefen.sdk.util.ResponseParser;
import com.talvefen.sdk.volley.FetchDataCallback;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemSelect;
import org.androidannotations.annotations.ViewById;

import java.util.Timer;

@EActivity(R.layout.activity_connectdevice)
public class ConfigDeviceActivity extends BaseActivity implements View.OnFocusChangeListener, ResultCallback, DeviceApiListener,
        FetchDataCallback {

    /**
     * Created only in showSsidList, so it stays null unless the SSID list is shown.
     */
    private StringSpinnerAdapter ssidAdapter;

    @ViewById
    Spinner ssidSpinner;
    @ViewById
    TextView ssidText;
    @ViewById
    EditText pwdEdit;
    @ViewById
    LinearLayout waitingLayout;
    @ViewById
    LinearLayout configLayout;
    @ViewById
    Button startButton;
    @ViewById
    CircleProgressBar progressBar;
    @ViewById
    CheckBox pwCheckbox;
    @ViewById
    RelativeLayout pwdLayout;

    /**
     * Wifi SSIDs offered in the SSID spinner.
     */
    @Extra
    String[] allSsid;
    @Extra
    String companyId;
    @Extra
    String scanQrcodeCode;
    @Extra
    String deviceType;

    /**
     * Config mode passed to the config task factory; 1 offers the SSID list.
     */
    @Extra
    int configDeviceType = 1;

    /**
     * ID of the currently connected wifi network.
     */
    @Extra
    int currentNetworkId;

    /**
     * SSID passed as the first argument of the config task.
     */
    @Extra
    String deviceSsid;

    /**
     * Device id and token parsed from the configured device's reply.
     */
    String deviceId;
    String deviceToken;

    /**
     * Listener passed to the config task
     */
    final ConfigStateListener configListener = new ConfigDeviceStateListener(this);

    /**
     * The task which is responsible for WIFI setting
     */
    ConfigTask connectTask;

    @Override
    public void onStatusUpdate(String debugInfo) {
    }

    @Override
    public void onTaskStarted() {
        Logger.debug("==============");
    }

    @Override
    public void onTaskProgress() {
        Logger.debug("==============");
    }

    @Override
    public void onTaskStopped() {
        Logger.debug("==============");
    }

    @Override
    public void onDeviceInfoReceived(String deviceMessage) {
        parseDeviceInfo(deviceMessage);
    }

    void parseDeviceInfo(String deviceMessage) {
        // The wifi timer stops as soon as any reply arrives, whether or not the reply then parses.
        if (wifiTimer != null) wifiTimer.cancel();

        try {
            // The reply is read as id,token, so "abc,t1" gives deviceId "abc" and deviceToken
            // "t1". A reply without a comma throws on index 1 and a null reply throws on split;
            // both land in the catch and send MSG_FAILED, and in the first case deviceId has
            // already been set.
            deviceId = deviceMessage.split(",")[0];
            deviceToken = deviceMessage.split(",")[1];

            // MSG_SUCCESS is queued before MSG_NEXT, whose object is the SSID text shown on
            // screen, so the handler gets them in that order.
            messageHandler.sendEmptyMessage(MSG_SUCCESS);
            messageHandler.obtainMessage(MSG_NEXT, ssidText.getText().toString()).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
            messageHandler.sendEmptyMessage(MSG_FAILED);
        }
    }

    @Override
    public void onConfigError() {
        Logger.debug("==============");
        messageHandler.sendEmptyMessage(MSG_FAILED);
    }

    /**
     * Result code and handler message codes
     */
    public static final int RESULT_FAILED = -2;
    static final int MSG_SUCCESS = 101;
    static final int MSG_ADD_FAILED = 102;
    static final int MSG_FAILED = 103;
    static final int MSG_NEXT = 104;
    static final int MSG_WAITING = 105;

    WifiManager wifiManager;
    DeviceAgent deviceAgent;
    Timer pollTimer;
    Timer wifiTimer;
    /**
     * showConnecting resets this to 0; OnFetchDataFailed compares it with TIMEOUT_SECONDS, which
     * is also the progress bar's maximum.
     */
    int elapsedSeconds = 0;
    static final int TIMEOUT_SECONDS = 120;
    /**
     * Set when the device is added or already exists; finishWithResult returns RESULT_OK only when
     * it is true.
     */
    boolean added = false;
    boolean inProgress = false;

    @SuppressLint("HandlerLeak")
    Handler messageHandler = new ConfigDeviceHandler(this);

    @AfterViews
    void startConfig() {
        showTitle(R.string.device_add);
        try {
            // Any mode other than 1 uses only the SSID of the current connection. Mode 1 shows the
            // passed list, or scans for networks when the list is null or empty.
            if (configDeviceType != 1) {
                useSingleSsid();
            } else if (allSsid != null && allSsid.length > 0) {
                showSsidList();
            } else {
                DeviceManager.getInstance(this).scanWifi(new ConfigDeviceWifiScanListener(this));
            }

            // These steps share a try with the SSID setup, so an exception in an earlier step is
            // printed and they are skipped, leaving connectTask and deviceAgent unset.
            wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            pwdEdit.setOnFocusChangeListener(this);
            // The task exists before the first click so onConnectClicked can read its status.
            connectTask = ConfigTaskFactory.create(this, configDeviceType, configListener, this);
            deviceAgent = new DeviceAgent(getApplicationContext());
            deviceAgent.registerAPIListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void useSingleSsid() {
        // In this mode the displayed SSID is the same value as deviceSsid, so the first two task
        // arguments name the same network, the second one trimmed.
        deviceSsid = CommonUtils.getCurrentSsid(this);
        ssidText.setText(deviceSsid);
        ssidSpinner.setVisibility(View.GONE);
        ssidText.setVisibility(View.VISIBLE);
        fillSavedPassword(deviceSsid);
    }

    void showSsidList() {
        ssidAdapter = new StringSpinnerAdapter(getApplicationContext(), allSsid);
        ssidAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ssidSpinner.setAdapter(ssidAdapter);
        ssidAdapter.notifyDataSetChanged();
        // The first entry and its saved password are filled in before any spinner selection
        // arrives; startConfig only calls this with a non-empty list.
        ssidText.setText(allSsid[0]);
        fillSavedPassword(allSsid[0]);
        ssidSpinner.setVisibility(View.VISIBLE);
        ssidText.setVisibility(View.GONE);
    }

    @CheckedChange(R.id.pwCheckbox)
    void onPasswordVisibilityChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else
            pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the transformation is swapped.
        pwdEdit.setSelection(pwdEdit.getText().toString().length());
    }

    @Click(R.id.connectStart)
    void onConnectClicked() {
        // Both checks trim, so an SSID or password made only of spaces counts as empty and shows a
        // toast instead of starting.
        if (TextUtils.isEmpty(ssidText.getText().toString().trim())) {
            showToastRes(R.string.ssid_null);
        } else if (TextUtils.isEmpty(pwdEdit.getText().toString().trim())) {
            showToastRes(R.string.password_null);
        } else {
            CommonUtils.hideSoftInput(this, pwdEdit);
            try {
                Logger.debug(connectTask.getStatus().toString());

                // Cleared for each attempt; parseDeviceInfo sets it again from the new reply.
                deviceId = null;

                // A finished task is replaced with a fresh one from the factory, a pending task is
                // run as it is, and a running task makes the click return with the screen
                // unchanged.
                switch (connectTask.getStatus()) {
                    case FINISHED:
                        connectTask = ConfigTaskFactory.create(this, configDeviceType, configListener, this);
                        break;
                    case PENDING:
                        break;
                    case RUNNING:
                        return;
                }

                // Arguments in order: deviceSsid, the displayed SSID, the trimmed password and the
                // network id as text, e.g. "5" for currentNetworkId 5.
                connectTask.execute(deviceSsid, ssidText.getText().toString().trim(),
                        pwdEdit.getText().toString().trim(), String.valueOf(currentNetworkId));

                showConnecting();
            } catch (Exception e) {
                e.printStackTrace();
                // If starting fails, the error is printed and reported and the waiting screen is
                // never shown.
                ConfigErrorReporter.report();
            }
        }
    }

    @ItemSelect(R.id.ssidSpinner)
    void onSsidSelected(boolean selected, int position) {
        try {
            // position indexes allSsid, the array the adapter was built from; a null array or an
            // index out of range is caught and printed.
            ssidText.setText(allSsid[position]);
            fillSavedPassword(allSsid[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fillSavedPassword(String ssid) {
        String savedPassword = PasswordStore.getWifiPassword(this, ssid);
        // A missing or empty saved password clears the field, so picking another SSID does not
        // keep the previous network's password.
        if (!TextUtils.isEmpty(savedPassword)) {
            pwdEdit.setText(savedPassword);
        } else {
            pwdEdit.setText("");
        }
        pwdEdit.setSelection(pwdEdit.getText().toString().length());
    }

    private void showConnecting() {
        // Each attempt starts counting from zero again.
        elapsedSeconds = 0;

        progressBar.setMaxProgress(TIMEOUT_SECONDS);

        switch (5) {
            case 2:
                progressBar.setProgressColor(255, 36, 49);
                progressBar.setTrackColor(155, 170, 172);
                break;
            case 3:
                progressBar.setProgressColor(0, 174, 68);
                progressBar.setTrackColor(155, 170, 172);
                break;
            case 4:
                progressBar.setProgressColor(0, 166, 168);
                progressBar.setTrackColor(155, 170, 172);
                break;
            default:
                break;
        }
        configLayout.setVisibility(View.GONE);
        waitingLayout.setVisibility(View.VISIBLE);

        // After the waiting layout is visible, messageHandler takes over on MSG_WAITING.
        messageHandler.sendEmptyMessage(MSG_WAITING);
    }

    final void startPollTimer() {
        // A non-null timer makes the call do nothing, so repeated calls do not stack timers; both
        // timers fire every second after a one-second delay.
        if (pollTimer == null) {
            pollTimer = new Timer();
            pollTimer.schedule(new ConfigDeviceAddDeviceTask(this), 1000, 1000);
        }
    }

    final void startWifiTimer() {
        if (wifiTimer == null) {
            wifiTimer = new Timer();
            wifiTimer.schedule(new ConfigDeviceTimeoutTask(this), 1000, 1000);
        }
    }

    /**
     * 验证WIFI设置
     */
    final void verifyWifiConnected(String ssid) {
        // WifiInfo.getSSID usually returns the name in double quotes, so contains is used: for
        // ssid Home, "\"Home\"" matches and the password is saved under the displayed SSID.
        WifiInfo currentInfo = wifiManager.getConnectionInfo();
        Logger.debug("onConectWIFISSID==========ssid====" + ssid);
        Logger.debug("onConectWIFISSID==========currentInfo.getSSID()====" + currentInfo.getSSID());

        /**
         * 如果设置WIFI后未连上WIFI，则判定密码错误
         */
        if (!currentInfo.getSSID().contains(ssid)) {
            DialogUtils.buildAlertDialog(this, "所配置路由器密码错误,请检查后重试",
                    new ConfigDeviceWifiSettingsListener(this), new ConfigDeviceCancelListener(this)).create().show();
        } else {
            // 记住WIFI连接密码
            PasswordStore.saveWifiPassword(this, ssidText.getText().toString(), pwdEdit.getText().toString());
        }
    }

    /**
     * {@link FetchDataCallback} callback
     */
    @Override
    public void OnFetchDataSuccess(int what, int result, String resultJsonString) {
        switch (what) {
            case 2202:
                // Request 2202 succeeded, so polling stops and added is set before
                // finishWithResult, which then returns RESULT_OK.
                pollTimer.cancel();
                showToastRes(R.string.device_add_ok);
                added = true;
                finishWithResult();
                break;

            default:
                break;
        }
    }

    /**
     * {@link FetchDataCallback} callback
     */
    @Override
    public void OnFetchDataFailed(int what, Throwable t, String errorMsg) {
        switch (what) {
            case 2202:
                // The code is parsed from the error message. 20002 ends like a success. Any other
                // code ends the screen only once elapsedSeconds is above 120 (at 121, not at 120);
                // until then the failure is ignored and the poll timer keeps running.
                int errorCode = ResponseParser.getResultCode(errorMsg);
                switch (errorCode) {
                    case 20002:
                        /**
                         * ADD ERROR DEVICE IS EXIST
                         */
                        pollTimer.cancel();
                        showToastRes(R.string.tip_device_already_exist);
                        added = true;
                        finishWithResult();
                        break;
                    default:
                        if (elapsedSeconds > TIMEOUT_SECONDS) {
                            showToastRes(R.string.device_add_fail);
                            finishWithResult();
                        }
                        break;
                }
                break;

            default:
                break;
        }
    }

    final void finishWithResult() {
        // Both outcomes clean up the same way; each field is null-checked because any of them may
        // never have been created.
        if (pollTimer != null) pollTimer.cancel();
        if (wifiTimer != null) wifiTimer.cancel();
        if (connectTask != null) connectTask.stop();
        if (added) {
            // On success ActivityStack.finishBelowTop runs before the result is set and this
            // activity closes.
            ActivityStack.getInstance().finishBelowTop();
            setResult(RESULT_OK);
            finish();
        } else {
            setResult(RESULT_FAILED);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pollTimer != null) pollTimer.cancel();
        if (wifiTimer != null) wifiTimer.cancel();
        deviceAgent.unRegisterAPIListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back stops the timers and the task like finishWithResult, but sets no result.
        if (pollTimer != null) pollTimer.cancel();
        if (wifiTimer != null) wifiTimer.cancel();
        if (connectTask != null) connectTask.stop();
        super.onBackPressed();
    }

    @Override
    public void onResult(String deviceMessage) {
        Logger.debug("=====ok===" + deviceMessage);
        parseDeviceInfo(deviceMessage);
    }

    @Override
    public void onComplete() {
        // 完成调用
        messageHandler.sendEmptyMessage(MSG_FAILED);
    }

    @Override
    public void onFocusChange(View view, boolean isFocus) {
        // Only pwEdit changes the background.
        if (view.getId() == R.id.pwEdit) {
            // The field's background switches with focus: input_selected while focused,
            // input_normal otherwise.
            if (isFocus) {
                // focus
                pwdLayout.setBackgroundResource(R.drawable.input_selected);
            } else {
                pwdLayout.setBackgroundResource(R.drawable.input_normal);
            }
        }
    }

}
