/*
 * Keeps one controller bound to the application context, together with a list of callbacks.
 * sendCommand turns the option into a sensor id, builds a HardwareCmd and passes it to
 * PushService. It then reports whether the command was accepted to every callback registered at
 * that moment.
 */
package com.talvefen.dongyuan.bigualu.control;

import android.content.Context;

import com.talvefen.dongyuan.bigualu.common.SensorCodes;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.hardware.HardwareCmd;
import com.talvefen.sdk.service.PushService;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends device commands through the SDK's push service and tells the registered callbacks whether
 * each was accepted. The device's new state arrives later through PushService's listeners.
 */
public class DeviceController {

    public interface DeviceCallback {
        void onPushReceived(int code, int type, String content);

        void onPushError(int code, int type, String content);
    }

    private static DeviceController instance;

    private final Context context;
    /**
     * Registration refuses duplicates, so each callback hears about each send once.
     */
    private final List<DeviceCallback> callbacks = new ArrayList<DeviceCallback>();

    private DeviceController(Context context) {
        this.context = context;
    }

    /** One controller per application. */
    public static synchronized DeviceController getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A different application context replaces the instance, and the old instance's callbacks
        // are not carried over to the new one.
        if (instance == null || instance.context != app) {
            instance = new DeviceController(app);
        }
        return instance;
    }

    public void registerCallback(DeviceCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(DeviceCallback callback) {
        callbacks.remove(callback);
    }

    public void sendCommand(int option, String deviceId, String data) {
        HardwareCmd cmd = new HardwareCmd(deviceId, SensorCodes.toSensorId(option), "1", data);
        boolean accepted = PushService.sendCommand(context, cmd);
        // Looping over a copy lets a callback register or unregister during the loop without a
        // ConcurrentModificationException.
        for (DeviceCallback callback : new ArrayList<DeviceCallback>(callbacks)) {
            if (accepted) {
                callback.onPushReceived(0, 1, data);
            } else {
                // On failure the option goes out as the type, and the message is the localized
                // control_fail text rather than the sent data.
                callback.onPushError(-1, option, context.getString(R.string.control_fail));
            }
        }
    }
}
