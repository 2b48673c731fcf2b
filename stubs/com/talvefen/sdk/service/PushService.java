/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the push service. Commands go to the simulated
 * boiler in-process; what it answers is posted on the main thread to every registered listener.
 */
package com.talvefen.sdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.talvefen.sdk.hardware.HardwareCmd;
import com.talvefen.sdk.hardware.SimulatedBoiler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PushService extends Service {
    private static final Map<String, ServiceListener> listeners = new LinkedHashMap<>();
    private static Context app;
    private static boolean stopped;

    /** The listeners of this application (a new application starts with none). */
    private static synchronized Map<String, ServiceListener> listeners(Context context) {
        if (context != app) {
            app = context;
            listeners.clear();
            stopped = false;
        }
        return listeners;
    }

    /** Posts event 0 connected, 1 closed, 2 message (of each cmd) to the listeners at that time. */
    private static void post(final Context context, final int event, final List<HardwareCmd> cmds) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<ServiceListener> all;
                synchronized (PushService.class) {
                    all = new ArrayList<>(listeners(context).values());
                }
                for (ServiceListener l : all) {
                    try {
                        if (event == 0) {
                            l.onConnected();
                        } else if (event == 1) {
                            l.onClosed();
                        } else {
                            for (HardwareCmd cmd : cmds) {
                                l.onMessage(cmd.toString());
                            }
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        final Context context = getApplicationContext();
        return new PushBinder.Stub() {
            @Override
            public void registerListener(String key, ServiceListener listener) {
                synchronized (PushService.class) {
                    listeners(context).put(key, listener);
                }
            }

            @Override
            public void unregisterListener(String key) {
                synchronized (PushService.class) {
                    listeners(context).remove(key);
                }
            }

            @Override
            public void startPush() {
                synchronized (PushService.class) {
                    listeners(context);
                    stopped = false;
                }
                post(context, 0, null);
            }

            @Override
            public void stopPush() {
                post(context, 1, null);
                synchronized (PushService.class) {
                    listeners(context);
                    stopped = true;
                }
            }
        };
    }

    /** Hands a command to the boiler; false when the device refuses it (unknown id, bad data). */
    public static boolean sendCommand(Context context, HardwareCmd cmd) {
        Context appContext = context.getApplicationContext();
        List<HardwareCmd> answer = SimulatedBoiler.apply(appContext, cmd);
        if (answer == null) {
            return false;
        }
        push(appContext, answer);
        return true;
    }

    /** Pushes what a boiler says to the listeners (nothing while the push is stopped). */
    public static void push(Context context, List<HardwareCmd> cmds) {
        Context appContext = context.getApplicationContext();
        synchronized (PushService.class) {
            listeners(appContext);
            if (stopped) {
                return;
            }
        }
        post(appContext, 2, cmds);
    }
}
