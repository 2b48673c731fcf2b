/*
 * Base for device control screens. It takes a SocketDevice extra, and after views are bound it
 * registers as listener with new data and device agents and with the shared DeviceController. It
 * then binds PushService with a listen action and loads the cache manager, alarm sound and
 * vibrator. onDestroy undoes those registrations, unbinds the service and releases the player.
 * Push messages of type 2 are turned into a runnable on the main thread. The fetch callbacks and
 * onHardwareCmd are empty here for subclasses to override.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.RemoteException;
import android.os.Vibrator;

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.control.DeviceController;
import com.talvefen.dongyuan.bigualu.util.SettingsPrefs;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.api.v2.agent.DataAgent;
import com.talvefen.sdk.api.v2.agent.DeviceAgent;
import com.talvefen.sdk.hardware.HardwareCmd;
import com.talvefen.sdk.internal.cache.CacheManager;
import com.talvefen.sdk.service.PushBinder;
import com.talvefen.sdk.service.PushService;
import com.talvefen.sdk.service.ServiceListener;
import com.talvefen.sdk.volley.FetchDataCallback;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity
public class BaseControlActivity extends BaseFragmentActivity implements DeviceController.DeviceCallback, FetchDataCallback {

    /**
     * Read from the starting intent's extras.
     */
    @Extra
    SocketDevice device;
    /**
     * May still be null at destroy time, so its use there is guarded.
     */
    PushBinder pushBinder;
    DataAgent dataAgent;
    DeviceAgent deviceAgent;

    DeviceController commandAgent;
    CacheManager cacheManager;

    MediaPlayer alarmPlayer;
    Vibrator vibrator;
    ServiceListener serviceCallback = new BaseControlServiceCallback(this);
    ServiceConnection serviceConnection = new BaseControlServiceConnection(this);

    /**
     * The agents, the binding and the player are created here; onDestroy depends on this having
     * run.
     */
    @AfterViews
    void getDeviceInfo() {

        dataAgent = new DataAgent(this);
        dataAgent.registerAPIListener(this);
        deviceAgent = new DeviceAgent(this);
        deviceAgent.registerAPIListener(this);

        commandAgent = DeviceController.getInstance(this);
        commandAgent.registerCallback(this);

        Intent pushService = new Intent(this, PushService.class);
        pushService.setAction("com.talvefen.sdk.push.listen");
        // BIND_AUTO_CREATE starts the service if it is not running. The connection object receives
        // the bound result.
        bindService(pushService, serviceConnection, Context.BIND_AUTO_CREATE);

        cacheManager = CacheManager.getInstance(this);

        // MediaPlayer.create returns null if the sound cannot be prepared, which is why playAlarm
        // checks for null.
        alarmPlayer = MediaPlayer.create(this, R.raw.ding);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    @Override
    protected void onDestroy() {

        // These calls need getDeviceInfo to have run, because the agents are created there.
        dataAgent.unRegisterAPIListener(this);
        deviceAgent.unRegisterAPIListener(this);
        commandAgent.unregisterCallback(this);
        // Unregistering uses activityName, so it must be the same key that was used to register.
        if (pushBinder != null) {
            try {
                pushBinder.unregisterListener(activityName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Pairs with bindService in getDeviceInfo.
        unbindService(serviceConnection);
        if (alarmPlayer != null) {
            alarmPlayer.release();
        }
        super.onDestroy();
    }


    @Override
    public void OnFetchDataSuccess(int call, int dataType, String url) {
    }

    @Override
    public void OnFetchDataFailed(int call, Throwable error, String url) {
    }

    public void onHardwareCmd(HardwareCmd command) {
    }

    @Override
    public void onPushReceived(int notificationId, int type, String content) {
        // Only type 2 is handled; other types are ignored. runOnUiThread posts the runnable to the
        // main thread if called from another thread.
        if (type == 2) {
            runOnUiThread(new BaseControlCommandRunnable(this, content));
        }
    }

    @Override
    public void onPushError(int notificationId, int type, String content) {

    }

    public void playAlarm() {
        try {
            // Plays only if music is enabled, the player exists and it is not already playing, so
            // repeated alarms do not restart the sound.
            if (SettingsPrefs.isMusicOn(this) && alarmPlayer != null && !alarmPlayer.isPlaying()) {
                alarmPlayer.start();
            }
            if (SettingsPrefs.isVibrationOn(this)) {
                // A 30 ms pulse when vibration is enabled; any exception from either step is
                // printed and ignored.
                vibrator.vibrate(30);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
