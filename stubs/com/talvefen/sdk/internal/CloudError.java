/*
 * Stand-in for the maker's cloud (com.talvefen.sdk): a refused request, answered as {"code":..,"message":..}.
 */
package com.talvefen.sdk.internal;

import com.alibaba.fastjson.JSONObject;

public class CloudError extends Exception {
    public final int code;

    public CloudError(int code, String message) {
        super(message);
        this.code = code;
    }

    public String body() {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("message", getMessage());
        return o.toJSONString();
    }
}
