/*
 * Keeps the activity's pushService field in step with the bound push service: it is set to a
 * binder proxy on connect and cleared on disconnect.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.talvefen.sdk.service.PushBinder;
import com.talvefen.sdk.util.Logger;

class DemoServiceConnection
    implements ServiceConnection
{

    private final DemoActivity demoActivity;

    DemoServiceConnection(DemoActivity activity) {
        demoActivity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        demoActivity.pushService = PushBinder.Stub.asInterface(service);
        Logger.debug("==========remote service bind ok");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Callers must check pushService for null, because it is cleared whenever the service
        // connection drops.
        demoActivity.pushService = null;
        Logger.debug("==========remote service unbind ok");
    }

}
