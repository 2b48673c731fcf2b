/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the push channel's listener, in the AIDL form the
 * app calls. onMessage gets a HardwareCmd in its wire form.
 */
package com.talvefen.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceListener extends IInterface {
    void onConnected() throws RemoteException;

    void onClosed() throws RemoteException;

    void onError() throws RemoteException;

    void onMessage(String message) throws RemoteException;

    abstract class Stub extends Binder implements ServiceListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
