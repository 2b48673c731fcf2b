/*
 * Reports spinner selection to onSsidSelected: a chosen row arrives as true with its position, and
 * a cleared selection arrives as false.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class ConfigDeviceSpinnerListener
    implements AdapterView.OnItemSelectedListener
{

    private final ConfigDeviceActivity_ configDeviceActivityView;

    ConfigDeviceSpinnerListener(ConfigDeviceActivity_ view) {
        configDeviceActivityView = view;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // -1 stands for no position, so the handler must check the flag before indexing the SSID
        // list.
        configDeviceActivityView.onSsidSelected(false, -1);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        configDeviceActivityView.onSsidSelected(true, position);
    }

}
