/*
 * Connects the activity to the push service: on connect it wraps the binder as a PushBinder,
 * stores it on the activity and registers the activity's serviceCallback under activityName; on
 * disconnect it clears pushBinder.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

class BaseControlServiceConnection implements ServiceConnection {

    final BaseControlActivity activity;

    BaseControlServiceConnection(BaseControlActivity baseControlActivity) {
        super();
        activity = baseControlActivity;
    }

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        activity.pushBinder = com.talvefen.sdk.service.PushBinder.Stub.asInterface(ibinder);
        try {
            // Registration uses the stored field, so the assignment above must come first; a
            // RemoteException is only logged, leaving pushBinder set with no listener registered.
            activity.pushBinder.registerListener(activity.activityName, activity.serviceCallback);
        } catch (RemoteException remoteexception) {
            remoteexception.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentname) {
        // Other code using pushBinder must cope with null after this.
        activity.pushBinder = null;
    }
}
