/*
 * Screen for renaming a device: it shows the device id and current title, checks the edited title
 * and sends the change through the device agent. Confirm validates and submits, and cancel closes
 * the screen. The outcome arrives through the fetch callbacks, which hide the loading indicator
 * and then either close the screen or show the parsed error.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.util.ResponseParser;
import com.talvefen.sdk.volley.FetchDataCallback;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 修改设备标题
 */
@EActivity(R.layout.activity_device_upd_title)
public class DeviceUpdTitleActivity extends BaseControlActivity implements FetchDataCallback {

    @ViewById
    EditText titleEdit;
    @ViewById
    Button confirmButton;
    @ViewById
    Button cancelButton;
    @ViewById
    TextView deviceIdText;

    @AfterViews
    void setupViews() {
        // The parent's device-info step runs first, before the fields are filled from device.
        super.getDeviceInfo();

        showTitle(R.string.device_content_header);

        deviceIdText.setText(device.getDeviceId());
        titleEdit.setText(device.getTitle());
    }

    @Click({R.id.btnAddTitle, R.id.btnCanelTitle})
    void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddTitle:
                saveTitle();
                break;
            case R.id.btnCanelTitle:
                finish();
                break;
        }
    }

    /**
     * Returns true only when a request was sent. Empty input shows content_null, and a
     * 13-character title shows content_too_long. A title of 12 characters or fewer is set on
     * device before editDevice is called.
     */
    private boolean saveTitle() {
        String title = titleEdit.getText().toString();
        if (title != null && !title.equals("")) {
            if (title.length() > 12){
                showMessage(R.string.content_too_long);
            }else{
                showLoading(getString(R.string.app_loading));
                device.setTitle(title);
                deviceAgent.editDevice(device);
                return true;
            }
        } else {
            showMessage(R.string.content_null);
        }
        return false;
    }

    @Override
    public void OnFetchDataSuccess(int code, int respode, String msg) {
        // Loading is hidden for every code, but only 2203 closes the screen.
        hideLoading();
        switch (code) {
            case 2203:
                finish();
                break;
        }
    }

    @Override
    public void OnFetchDataFailed(int code, Throwable error, String msg) {
        // Loading is hidden for every failure code, but only 2203 shows a parsed message.
        hideLoading();
        switch (code) {
            case 2203:
                showMessage(ResponseParser.parseMessage(msg));
                break;
        }
    }
}
