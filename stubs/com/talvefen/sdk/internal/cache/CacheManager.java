/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): its cache of device data. The stand-in answers
 * everything from its store and keeps no cache, so there is nothing to drop.
 */
package com.talvefen.sdk.internal.cache;

import android.content.Context;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance(Context context) {
        return INSTANCE;
    }

    public void removeCache(String deviceId) {
    }
}
