/*
 * Stand-in for the maker's SDK: SKELETON of the push service (to be written).
 */
package com.talvefen.sdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.talvefen.sdk.hardware.HardwareCmd;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }

    /** Hands a command to the boiler; false when the device is unknown or offline. */
    public static boolean sendCommand(Context context, HardwareCmd cmd) { return false; }
}
