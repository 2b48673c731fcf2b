/*
 * Dialog button listener that ends the config activity through finishWithResult whichever button
 * was pressed, since the which argument is never checked.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.content.DialogInterface;

class ConfigDeviceCancelListener
    implements DialogInterface.OnClickListener
{

    private final ConfigDeviceActivity configDeviceActivity;

    ConfigDeviceCancelListener(ConfigDeviceActivity activity) {
        configDeviceActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        configDeviceActivity.finishWithResult();
    }

}
