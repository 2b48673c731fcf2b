/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the boilers themselves, simulated in-process. Each
 * device keeps its S00 status, schedules, timer, countdown, command history, power-on time and whether
 * it is connected in the app's SharedPreferences; PushService hands it the commands and pushes back
 * what it answers.
 */
package com.talvefen.sdk.hardware;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvefen.sdk.service.PushService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps each boiler's state in the "talvefen_boiler" preferences under "deviceId|name" keys; a
 * device's first getStatus stores the default status and starts its power-on clock. apply checks
 * that the device is connected and the value is in range, edits the comma-split status, adds a
 * history line at the front, and returns the messages to push. Option codes up to 6 push the whole
 * status with field 9 rederived; higher codes echo the sent or stored sensor data. Switching off
 * adds the running time, split at local midnights, to per-day totals, which powerRecords sums by
 * day or month and rounds up to minutes.
 */
public class SimulatedBoiler {
    static final String DEFAULT_S00 = "1,2,20,18,45,40,50,60,1,00,2,0,1,1,2,0,0,0,0,0,0,0";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("talvefen_boiler", Context.MODE_PRIVATE);
    }

    private static String key(String deviceId, String name) {
        return deviceId + "|" + name;
    }

    /** Whether the boiler is connected (a new one is). */
    public static boolean isOnline(Context context, String deviceId) {
        return !prefs(context).getBoolean(key(deviceId, "offline"), false);
    }

    /** The boiler's power cord (nothing in the app calls it): it pushes its -1 message with "1" or "0". */
    public static void setOnline(Context context, String deviceId, boolean online) {
        prefs(context).edit().putBoolean(key(deviceId, "offline"), !online).apply();
        PushService.push(context, Collections.singletonList(new HardwareCmd(deviceId, "-1", "2", online ? "1" : "0")));
    }

    /** The device's 22-field S00 status list. */
    public static synchronized String getStatus(Context context, String deviceId) {
        SharedPreferences p = prefs(context);
        String s = p.getString(key(deviceId, "00"), null);
        if (s == null) {
            s = DEFAULT_S00;
            p.edit().putString(key(deviceId, "00"), s).putLong(key(deviceId, "on"), System.currentTimeMillis()).apply();
        }
        return s;
    }

    /** What the device answers for that sensor ("901", "07", ...), "" when nothing. */
    public static synchronized String getSensorData(Context context, String deviceId, String sensorId) {
        SharedPreferences p = prefs(context);
        switch (sensorId) {
            case "00":
                return getStatus(context, deviceId);
            case "07": case "08": case "09": case "10":
                return p.getString(key(deviceId, sensorId), defaultHalf(sensorId));
            case "902":
                return countdownLeft(p, deviceId);
            default:
                return p.getString(key(deviceId, sensorId), "");
        }
    }

    /** Four six-hour segments a day: weeks 1-4 (07/09) or 5-7 (08/10), 45 (P4) or 25 (temp-time) degrees. */
    private static String defaultHalf(String sensorId) {
        StringBuilder b = new StringBuilder("1");
        String temp = sensorId.equals("07") || sensorId.equals("08") ? "45" : "25";
        boolean first = sensorId.equals("07") || sensorId.equals("09");
        for (int w = first ? 1 : 5; w <= (first ? 4 : 7); w++) {
            b.append(';').append(w).append(";12,24,36,48,48,48,48,48;")
                    .append(temp).append(',').append(temp).append(',').append(temp).append(',').append(temp).append(",48,48,48,48");
        }
        return b.toString();
    }

    /** The stored countdown with the seconds left now; "00" when none or all run out. */
    private static String countdownLeft(SharedPreferences p, String deviceId) {
        String d = p.getString(key(deviceId, "902"), "00");
        long elapsed = (System.currentTimeMillis() - p.getLong(key(deviceId, "902t"), 0)) / 1000;
        StringBuilder items = new StringBuilder();
        int n = 0;
        for (int i = 2; i + 8 <= d.length(); i += 8) {
            long left = Integer.parseInt(d.substring(i + 2, i + 7)) - elapsed;
            if (left > 0) {
                items.append(d, i, i + 2).append(String.format(Locale.US, "%05d", left)).append(d.charAt(i + 7));
                n++;
            }
        }
        return String.format(Locale.US, "%02d", n) + items;
    }

    private static String range(String data, int min, int max) {
        int v = Integer.parseInt(data);
        if (v < min || v > max) {
            throw new IllegalArgumentException(data);
        }
        return String.valueOf(v);
    }

    /**
     * Applies a command; answers the messages the device pushes back (status, halves, timer,
     * countdown), or null when the device refuses it or is not connected.
     */
    public static synchronized List<HardwareCmd> apply(Context context, HardwareCmd cmd) {
        String id = cmd.deviceId;
        String d = cmd.data;
        if (id == null || id.isEmpty() || d == null || !isOnline(context, id)) {
            return null;
        }
        SharedPreferences p = prefs(context);
        String[] f = getStatus(context, id).split(",", -1);
        SharedPreferences.Editor e = p.edit();
        List<HardwareCmd> out = new ArrayList<>();
        boolean query = d.equals("-1");
        String pattern = p.getString(key(id, "p"), "00");
        String text = null;
        int o = cmd.optionCode;
        try {
            switch (o) {
                case 0:
                    if (!query) {
                        return null;
                    }
                    out.add(new HardwareCmd(id, "-1", "2", "1"));
                    break;
                case 1:
                    d = range(d, 0, 1);
                    if (!d.equals(f[0])) {
                        if (d.equals("1")) {
                            e.putLong(key(id, "on"), System.currentTimeMillis());
                        } else {
                            e.putString(key(id, "days"), powerDays(p, id).toJSONString()).remove(key(id, "on"));
                        }
                    }
                    f[0] = d;
                    text = d.equals("1") ? "开机" : "关机";
                    f[10] = d.equals("1") ? "2" : "0";
                    f[12] = f[13] = d;
                    break;
                case 2:
                    f[1] = range(d, 1, 2);
                    text = f[1].equals("1") ? "切换到夏季模式" : "切换到冬季模式";
                    break;
                case 3:
                    f[2] = range(d, 5, 30);
                    text = "设置室内温度为" + f[2] + "℃";
                    break;
                case 4:
                    f[7] = range(d, 30, f[8].equals("2") ? 60 : 80);
                    text = "设置采暖温度为" + f[7] + "℃";
                    break;
                case 5:
                    f[6] = range(d, 30, 60);
                    text = "设置生活热水温度为" + f[6] + "℃";
                    break;
                case 6:
                    pattern = "0" + range(d, 0, 4);
                    e.putString(key(id, "p"), pattern);
                    text = pattern.equals("00") ? "关闭模式" : "开启模式P" + pattern.charAt(1);
                    break;
                case 7: case 8: case 9: case 10:
                    if (!query) {
                        e.putString(key(id, cmd.sensorId), d);
                        text = (o < 9 ? "设置P4周定时" : "设置温度时间定时") + (o % 2 == 1 ? "（周一至周四）" : "（周五至周日）");
                    }
                    break;
                case 901:
                    if (!query) {
                        e.putString(key(id, "901"), d);
                        text = "设置定时";
                    }
                    break;
                case 902:
                    if (!query) {
                        int n = Integer.parseInt(d.substring(0, 2));
                        if (d.length() != 2 + 8 * n) {
                            return null;
                        }
                        e.putString(key(id, "902"), d).putLong(key(id, "902t"), System.currentTimeMillis());
                        text = n == 0 ? "取消倒计时" : "设置倒计时";
                    }
                    break;
                default:
                    return null;
            }
        } catch (RuntimeException ex) {
            return null;
        }
        if (o <= 6) {
            f[9] = f[0].equals("0") ? "10" : f[1].equals("1") ? "08" : pattern;
            String s = android.text.TextUtils.join(",", f);
            e.putString(key(id, "00"), s);
            out.add(new HardwareCmd(id, "00", "2", s));
        }
        if (text != null) {
            JSONArray history = JSON.parseArray(p.getString(key(id, "history"), "[]"));
            JSONObject item = new JSONObject();
            item.put("time", System.currentTimeMillis());
            item.put("content", text);
            history.add(0, item);
            e.putString(key(id, "history"), history.toJSONString());
        }
        e.apply();
        if (o > 6) {
            out.add(new HardwareCmd(id, cmd.sensorId, "2", query ? getSensorData(context, id, cmd.sensorId) : d));
        }
        return out;
    }

    /** JSON array [{"time":millis,"content":text}], newest first, 10 a page (page from 1). */
    public static synchronized String getHistory(Context context, String deviceId, int page) {
        JSONArray all = JSON.parseArray(prefs(context).getString(key(deviceId, "history"), "[]"));
        int from = Math.min(all.size(), Math.max(0, (page - 1) * 10));
        return JSON.toJSONString(all.subList(from, Math.min(all.size(), from + 10)));
    }

    /** Milliseconds on per day ("yyyy-MM-dd"), the running time up to now included. */
    private static JSONObject powerDays(SharedPreferences p, String deviceId) {
        JSONObject days = JSON.parseObject(p.getString(key(deviceId, "days"), "{}"));
        long from = p.getLong(key(deviceId, "on"), -1);
        long to = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        while (from >= 0 && from < to) {
            c.setTimeInMillis(from);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            c.add(Calendar.DATE, 1);
            long end = Math.min(to, c.getTimeInMillis());
            String day = format.format(from);
            days.put(day, days.getLongValue(day) + end - from);
            from = end;
        }
        return days;
    }

    /** [{"date":..,"data":"minutes on"}] of the days (prefix "yyyy-MM", length 10) or months (prefix "yyyy", length 7). */
    private static synchronized String powerRecords(Context context, String deviceId, String prefix, int dateLength) {
        getStatus(context, deviceId);
        Map<String, Long> sums = new TreeMap<>();
        for (Map.Entry<String, Object> day : powerDays(prefs(context), deviceId).entrySet()) {
            if (day.getKey().startsWith(prefix + "-")) {
                String date = day.getKey().substring(0, dateLength);
                Long sum = sums.get(date);
                sums.put(date, (sum == null ? 0 : sum) + ((Number) day.getValue()).longValue());
            }
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Long> sum : sums.entrySet()) {
            JSONObject item = new JSONObject();
            item.put("date", sum.getKey());
            item.put("data", String.valueOf((sum.getValue() + 59999) / 60000));
            out.add(item);
        }
        return out.toJSONString();
    }

    /** JSON array [{"date":"yyyy-MM-dd","data":"minutes on"}] for the days of month (yyyy-MM). */
    public static String getPowerDay(Context context, String deviceId, String month) {
        return powerRecords(context, deviceId, month, 10);
    }

    /** JSON array [{"date":"yyyy-MM","data":"minutes on"}] for the months of year (yyyy). */
    public static String getPowerMonth(Context context, String deviceId, String year) {
        return powerRecords(context, deviceId, year, 7);
    }

    /** Drops all that the boiler kept (the device was removed from the account). */
    public static synchronized void forget(Context context, String deviceId) {
        SharedPreferences p = prefs(context);
        SharedPreferences.Editor e = p.edit();
        for (String k : p.getAll().keySet()) {
            if (k.startsWith(deviceId + "|")) {
                e.remove(k);
            }
        }
        e.apply();
    }
}
