/*
 * Receives push-service events through a binder stub; only onMessage does work, posting the raw
 * string to the activity's UI thread, where BaseControlHardwareRunnable parses and dispatches it.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.os.RemoteException;

class BaseControlServiceCallback extends com.talvefen.sdk.service.ServiceListener.Stub {

    final BaseControlActivity activity;

    BaseControlServiceCallback(BaseControlActivity baseControlActivity) {
        super();
        activity = baseControlActivity;
    }

    @Override
    public void onConnected() throws RemoteException {
    }

    @Override
    public void onClosed() throws RemoteException {
    }

    @Override
    public void onError() throws RemoteException {
    }

    @Override
    public void onMessage(String s) throws RemoteException {
        // The hop to the UI thread lets onHardwareCmd touch views.
        activity.runOnUiThread(new BaseControlHardwareRunnable(this, s));
    }
}
