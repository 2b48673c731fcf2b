/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): what the app keeps on the phone (the signed-in account,
 * the country code, Wi-Fi passwords), in the app's SharedPreferences.
 */
package com.talvefen.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvefen.sdk.bean.Account;

public class PasswordStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("talvefen_account", Context.MODE_PRIVATE);
    }

    /** The saved account; its fields are null when none was saved. */
    public static Account getAccount(Context context) {
        SharedPreferences p = prefs(context);
        return new Account(p.getString("user_name", null), p.getString("passwd", null), p.getString("token", null),
                p.getString("account_id", null), p.getString("session_key", null), p.getString("flag", null));
    }

    public static void saveAccount(Context context, Account a) {
        prefs(context).edit().putString("user_name", a.userName).putString("passwd", a.passwd).putString("token", a.token)
                .putString("account_id", a.accountId).putString("session_key", a.sessionKey).putString("flag", a.flag).apply();
    }

    /** The dialling code last chosen (key "country_code"), "+86" by default. */
    public static String getCountryCode(Context context) {
        return prefs(context).getString("country_code", "+86");
    }

    public static String getAreaCode(Context context) {
        return getCountryCode(context);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getWifiPassword(Context context, String ssid) {
        return prefs(context).getString("wifi_" + ssid, "");
    }

    public static void saveWifiPassword(Context context, String ssid, String pwd) {
        putString(context, "wifi_" + ssid, pwd);
    }
}
