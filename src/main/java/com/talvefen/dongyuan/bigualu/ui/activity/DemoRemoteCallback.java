/*
 * Push-service listener that reports connection, error, close and incoming-message events as fixed
 * toasts on the demo activity.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.os.IBinder;
import android.os.RemoteException;

import com.talvefen.sdk.service.ServiceListener;

class DemoRemoteCallback
    implements ServiceListener
{

    private final DemoActivity demoActivity;

    DemoRemoteCallback(DemoActivity activity) {
        demoActivity = activity;
    }

    /**
     * No binder is supplied, so asBinder always returns null.
     */
    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onConnected() throws RemoteException {
        demoActivity.showToast("onConnected");
    }

    @Override
    public void onError() throws RemoteException {
        demoActivity.showToast("onError");
    }

    @Override
    public void onClosed() throws RemoteException {
        demoActivity.showToast("onClose");
    }

    @Override
    public void onMessage(String message) throws RemoteException {
        demoActivity.showToast("msg");
    }

}
