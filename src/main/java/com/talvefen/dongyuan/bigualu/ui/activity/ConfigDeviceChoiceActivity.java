/*
 * Lets the user choose between two network-setup screens for a device and passes the setup context
 * it received on to the chosen one. Smart config forwards every extra field plus fixed type values
 * to ConfigDeviceActivity_. Common config opens ScanWifiAPListActivity_ with no extras. Both are
 * started with request code 1, and a RESULT_OK from either one closes this screen with RESULT_OK
 * as well.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.config.ConfigHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_connectdevice_choice)
public class ConfigDeviceChoiceActivity extends BaseActivity {

    @Extra("SCAN_QRCODE_CODE")
    String qrCodeCode;
    @Extra("deviceSSID")
    String deviceSsid;
    @Extra("currentNetworkId")
    int networkId;
    @Extra("allSSID")
    String[] allSsid;
    
    @AfterViews
    void onComplete() {
    	showTitle(R.string.config_mode);
    }

    @Click({ R.id.smartConfig, R.id.commonConfig })
    void onConfigModeClick(View v) {
        switch (v.getId()) {
            case (R.id.smartConfig) :
                ConfigDeviceActivity_.createIntentBuilder(ConfigDeviceChoiceActivity.this).withScanQrcodeCode(qrCodeCode).withConfigDeviceType(3)
                .withCurrentNetworkId(networkId).withDeviceSsid(deviceSsid).withAllSsid(allSsid).withCompanyId(ConfigHelper.getConfigValue(this)).withDeviceType("1").startForResult(1);
                break;
            case (R.id.commonConfig) :
                ScanWifiAPListActivity_.intent(ConfigDeviceChoiceActivity.this).startForResult(1);
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancel, leaves the choice screen open so the user can
        // pick the other mode.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
