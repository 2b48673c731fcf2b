/*
 * Shows and sets a countdown on one socket device, switching between a picker mode and a progress
 * mode. Once the views exist it queries the device with option code 902. Replies for this device
 * with that code come back through onHardwareCmd and are parsed into Daojishi, which either starts
 * the progress display or returns the screen to the picker. The OK and cancel buttons send new 902
 * payloads, and a push error restores the picker. timer and countdownSeconds are shared by
 * showCountdown, resetUi and onDestroy.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import com.talvefen.dongyuan.bigualu.bean.Daojishi;
import com.talvefen.dongyuan.bigualu.bean.Daojishi.DaojishiItem;
import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.hardware.HardwareCmd;
import com.talvefen.sdk.ui.widget.CircleProgressBar;
import com.talvefen.sdk.util.Logger;

import java.util.List;
import java.util.Timer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_daojishi)
public class DaojishiActivity extends BaseControlActivity {

    @ViewById
    TimePicker timePicker;
    @ViewById
    RelativeLayout optionView;
    @ViewById
    CircleProgressBar progressBar;
    @ViewById
    Button okButton;
    @ViewById
    Button cancelButton;
    @ViewById
    CheckBox switchCheck;
    @ViewById
    RelativeLayout contentView;

    @Extra("mSocketDevice")
    SocketDevice socketDevice;

    Timer timer;
    /**
     * Seconds of the countdown on display, set from the device reply; a value above 0 keeps
     * showCountdown from starting another one.
     */
    int countdownSeconds;

    @AfterViews
    @Override
    void getDeviceInfo() {
        super.getDeviceInfo();

        showTitle(R.string.item_daojishi);
        timePicker.setIs24HourView(true);

        // The picker starts at 00:00, which the OK handler treats as no selection.
        timePicker.setCurrentMinute(0);
        timePicker.setCurrentHour(0);

        // Ask the device for its current countdown
        commandAgent.sendCommand(902, socketDevice.getId(), "-1");
        // The loading indicator stays up until a 902 reply for this device or a push error hides
        // it.
        showLoading(getString(R.string.app_loading));
    }

    @Click({ R.id.daojishiOK, R.id.daojishiCancel })
    void onDaojishiClick(View v) {
        switch (v.getId()) {
            case R.id.daojishiOK:
                // 00:00 is ignored, so a zero-length countdown is never sent.
                if (timePicker.getCurrentHour() == 0 && timePicker.getCurrentMinute() == 0) {
                    return;
                }
                Daojishi daojishi = new Daojishi();
                DaojishiItem item = new DaojishiItem();
                item.type = "01";
                // Total seconds padded to five digits. For example, 1 h 30 min gives 1*3600 +
                // 30*60 = 5400, sent as "05400"; the largest picker value, 23:59, gives 86340 and
                // still fits.
                item.seconds = String.format("%05d", timePicker.getCurrentHour() * 3600 + timePicker.getCurrentMinute() * 60);
                item.enabled = (switchCheck.isChecked()) ? "1" : "0";
                daojishi.items.add(item);
                commandAgent.sendCommand(902, socketDevice.getId(), daojishi.toString());
                break;
            case R.id.daojishiCancel:
                commandAgent.sendCommand(902, socketDevice.getId(), "00");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPushReceived(int errCode, int pushCode, String msg) {
        super.onPushReceived(errCode, pushCode, msg);
    }

    @Override
    public void onPushError(int errCode, int pushCode, String msg) {
        super.onPushError(errCode, pushCode, msg);
        hideLoading();
        showMessage(R.string.control_fail);
        resetUi();
    }

    @Override
    public void onHardwareCmd(HardwareCmd cmd) {
        // Commands for other devices are ignored, as are option codes other than 902.
        if (TextUtils.equals(cmd.deviceId, socketDevice.getId())) {
            switch (cmd.optionCode) {
                case 902:
                    hideLoading();
                    Logger.debug("============" + cmd.data);
                    Daojishi daojishi = Daojishi.parse(cmd.data);
                    // A null parse result, or one without hasChakongDaojishi, falls back to the
                    // picker through resetUi.
                    if (daojishi != null && daojishi.hasChakongDaojishi()) {
                        showCountdown(daojishi.getChakongDaojishi());
                    } else {
                        resetUi();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    void showCountdown(List<DaojishiItem> items) {
        // Runs only when no countdown is showing, so a repeated 902 reply cannot schedule a second
        // timer task.
        if (countdownSeconds <= 0) {
            contentView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            timePicker.setVisibility(View.INVISIBLE);
            optionView.setVisibility(View.GONE);
            okButton.setVisibility(View.INVISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            // The maximum is a full day in seconds, 24 * 3600 = 86400, with one step per second.
            progressBar.setMax(24 * 3600);
            progressBar.setStep(1);

            // Only the first item is shown: its enabled flag picks the title, and its seconds
            // string, e.g. "05400", is parsed to 5400.
            DaojishiItem item = items.get(0);
            showTitle("0".equals(item.enabled) ? R.string.item_daojishi_off : R.string.item_daojishi_on);

            countdownSeconds = Integer.valueOf(item.seconds);

            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new DaojishiCountdownTask(this), 0, 1000);
        }
    }

    @UiThread
    void resetUi() {
        // A cancelled Timer cannot schedule again, so it is dropped here and showCountdown creates
        // a new one next time.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        countdownSeconds = 0;
        showTitle(R.string.item_daojishi);
        contentView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        timePicker.setVisibility(View.VISIBLE);
        optionView.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.INVISIBLE);

        timePicker.setCurrentMinute(0);
        timePicker.setCurrentHour(0);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
