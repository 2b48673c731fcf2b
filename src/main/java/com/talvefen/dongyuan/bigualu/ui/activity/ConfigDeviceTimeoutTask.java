/*
 * Timeout counter for configuration: each tick advances elapsedSeconds and mirrors it on the
 * progress bar, and once the limit is passed it reports MSG_FAILED through the handler.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import java.util.TimerTask;

class ConfigDeviceTimeoutTask
    extends TimerTask
{

    private final ConfigDeviceActivity configDeviceActivity;

    ConfigDeviceTimeoutTask(ConfigDeviceActivity activity) {
        super();
        configDeviceActivity = activity;
    }

    @Override
    public void run() {
        configDeviceActivity.elapsedSeconds ++;
        // The comparison is strictly greater-than, so the tick that reaches exactly
        // TIMEOUT_SECONDS only updates progress and the next tick fails.
        if (configDeviceActivity.elapsedSeconds > ConfigDeviceActivity.TIMEOUT_SECONDS) {
            configDeviceActivity.messageHandler.sendEmptyMessage(ConfigDeviceActivity.MSG_FAILED);
        } else {
            configDeviceActivity.progressBar.setProgress(configDeviceActivity.elapsedSeconds);
        }
    }

}
