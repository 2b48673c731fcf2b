/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): its network client. The stand-in cloud is in-process,
 * so the app only holds it.
 */
package com.talvefen.sdk.api.v2.network;

import android.content.Context;

public class NetworkAgent {
    private static final NetworkAgent INSTANCE = new NetworkAgent();

    public static NetworkAgent getInstance(Context context) {
        return INSTANCE;
    }
}
