/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the push channel's binder interface, in the AIDL
 * form the app calls (in-process: asInterface hands back the local binder).
 */
package com.talvefen.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface PushBinder extends IInterface {
    void registerListener(String key, ServiceListener listener) throws RemoteException;

    void unregisterListener(String key) throws RemoteException;

    void startPush() throws RemoteException;

    void stopPush() throws RemoteException;

    abstract class Stub extends Binder implements PushBinder {
        public static PushBinder asInterface(IBinder binder) {
            return binder instanceof PushBinder ? (PushBinder) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
