/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): reads the cloud's JSON answers
 * ({"code":..,"message":..} on failure, "data" / "userId" members on success).
 */
package com.talvefen.sdk.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ResponseParser {
    private static JSONObject parse(String body) {
        try {
            Object o = JSON.parse(body);
            return o instanceof JSONObject ? (JSONObject) o : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The failure code, -1 when the body holds none (no answer from the network). */
    public static int getCode(String body) {
        JSONObject o = parse(body);
        return o != null && o.containsKey("code") ? o.getIntValue("code") : -1;
    }

    public static int getResultCode(String body) { return getCode(body); }

    public static String parseMessage(String body) {
        JSONObject o = parse(body);
        String msg = o == null ? null : o.getString("message");
        return msg != null ? msg : body == null ? "网络连接失败" : body;
    }

    public static String parseErrorMessage(String body) { return parseMessage(body); }
    public static String getErrorMessage(String body) { return parseMessage(body); }
    public static String getMessage(String body) { return parseMessage(body); }

    public static String parseUserId(String body) {
        JSONObject o = parse(body);
        return o == null ? null : o.getString("userId");
    }

    /** The "data" member as JSON text. */
    public static String parseData(String body) {
        JSONObject o = parse(body);
        Object d = o == null ? null : o.get("data");
        return d == null ? null : JSON.toJSONString(d);
    }
}
