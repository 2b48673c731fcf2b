/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): what the cloud agents share. A request runs against
 * the CloudStore on the main thread (posted to the main Looper) and its answer goes to the listeners.
 */
package com.talvefen.sdk.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.talvefen.sdk.volley.FetchDataCallback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ApiAgent {
    protected final Context context;
    private final List<FetchDataCallback> listeners = new CopyOnWriteArrayList<>();

    protected ApiAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerAPIListener(FetchDataCallback listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterAPIListener(FetchDataCallback listener) {
        listeners.remove(listener);
    }

    public interface Request {
        /** Reads and changes db; returns the answer body. */
        String run(JSONObject db) throws CloudError;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    protected void request(int code, Request r) {
        request(code, r, null);
    }

    /** Answers only to the given callback when there is one, else to the registered listeners. */
    protected void request(final int code, final Request r, final FetchDataCallback only) {
        post(new Runnable() {
            public void run() {
                JSONObject db = CloudStore.load(context);
                String body;
                CloudError err = null;
                try {
                    body = r.run(db);
                    CloudStore.save(context, db);
                } catch (CloudError e) {
                    err = e;
                    body = e.body();
                }
                for (FetchDataCallback l : only != null ? Collections.singletonList(only) : listeners) {
                    if (err == null) l.OnFetchDataSuccess(code, 0, body);
                    else l.OnFetchDataFailed(code, err, body);
                }
            }
        });
    }
}
