/*
 * Stand-in for the maker's cloud (com.talvefen.sdk): the one in-process store of accounts, their devices,
 * verification tickets, third-party bindings, feedback and the current session, kept in the app's
 * SharedPreferences so that it survives a restart of the app.
 */
package com.talvefen.sdk.internal;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class CloudStore {
    private static final String PREFS = "talvefen_cloud";

    public static JSONObject load(Context context) {
        String s = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("db", null);
        JSONObject db = s == null ? new JSONObject() : JSON.parseObject(s);
        for (String k : new String[]{"accounts", "tickets", "binds"})
            if (!db.containsKey(k)) db.put(k, new JSONObject());
        if (!db.containsKey("feedback")) db.put("feedback", new JSONArray());
        return db;
    }

    public static void save(Context context, JSONObject db) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("db", db.toJSONString()).apply();
    }

    public static JSONObject account(JSONObject db, String name) {
        return name == null ? null : db.getJSONObject("accounts").getJSONObject(name);
    }

    /** The account signed in now, or null. */
    public static JSONObject session(JSONObject db) {
        return account(db, db.getString("session"));
    }

    public static JSONObject requireSession(JSONObject db) throws CloudError {
        JSONObject a = session(db);
        if (a == null) throw new CloudError(20105, "请先登录");
        return a;
    }

    /** The session account's device, or a failure when the account has no such device. */
    public static JSONObject requireDevice(JSONObject db, String id) throws CloudError {
        for (Object o : requireSession(db).getJSONArray("devices")) {
            if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        }
        throw new CloudError(20001, "设备不存在");
    }

    /** The user-info JSON of an account (api.v2.bean.User). */
    public static JSONObject user(JSONObject a) {
        JSONObject u = new JSONObject();
        for (String k : new String[]{"user_id", "user_name", "user_nickname", "user_sex", "avatar"}) u.put(k, a.getString(k));
        return u;
    }
}
