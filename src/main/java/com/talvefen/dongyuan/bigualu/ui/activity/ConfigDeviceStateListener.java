/*
 * Supplies the config SDK listener with the company id and device type, read from the activity's
 * fields at each call, so later changes to them show up.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import com.talvefen.sdk.config.ConfigStateListener;

class ConfigDeviceStateListener
    extends ConfigStateListener
{

    private final ConfigDeviceActivity configDeviceActivity;

    ConfigDeviceStateListener(ConfigDeviceActivity activity) {
        super();
        configDeviceActivity = activity;
    }

    @Override
    public String getCompanyId() {
        return configDeviceActivity.companyId;
    }

    @Override
    public String getDeviceType() {
        return configDeviceActivity.deviceType;
    }

}
