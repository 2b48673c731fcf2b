/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the signed-in user the SDK works for.
 */
package com.talvefen.sdk.config;

public class Configuration {
    static volatile String userId;

    public static void setUserId(String id) {
        userId = id;
    }
}
