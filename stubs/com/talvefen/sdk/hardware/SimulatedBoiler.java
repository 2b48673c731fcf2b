/*
 * Stand-in for the maker's SDK: SKELETON of the simulated boiler (to be written).
 */
package com.talvefen.sdk.hardware;

import android.content.Context;

public class SimulatedBoiler {
    /** The device's 22-field S00 status list. */
    public static String getStatus(Context context, String deviceId) { return ""; }
    /** What was last set for that sensor ("901", "07", ...), "" when nothing. */
    public static String getSensorData(Context context, String deviceId, String sensorId) { return ""; }
    /** JSON array [{"time":millis,"content":text}], newest first, 10 a page (page from 1). */
    public static String getHistory(Context context, String deviceId, int page) { return "[]"; }
    /** JSON array [{"date":"yyyy-MM-dd","data":"minutes on"}] for the days of month (yyyy-MM). */
    public static String getPowerDay(Context context, String deviceId, String month) { return "[]"; }
    /** JSON array [{"date":"yyyy-MM","data":"minutes on"}] for the months of year (yyyy). */
    public static String getPowerMonth(Context context, String deviceId, String year) { return "[]"; }
    /** Drops all that the boiler kept (the device was removed from the account). */
    public static void forget(Context context, String deviceId) { }
}
