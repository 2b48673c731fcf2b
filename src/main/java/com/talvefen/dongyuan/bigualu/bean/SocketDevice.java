/*
 * Holds one device's list entry and its last known status as plain string and int fields, with
 * getters and setters that read and write them directly. Only two values are derived: a display
 * title that falls back to the app name, and an online test on the raw flag. The class is
 * Serializable, so a whole instance can be passed along, and isOnline is kept out of fastjson
 * output.
 */
package com.talvefen.dongyuan.bigualu.bean;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.talvefen.dongyuan.bigualu.xinding.R;

import java.io.Serializable;

/**
 * One device of the device list (2201) with its last known S00 status.
 */
public class SocketDevice implements Serializable {

    private String id;
    private String title;
    private String online;
    private String s00;
    private int flag;
    private String tempFlag;
    private String deviceId;
    private TimerInfo timerInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    /** The title to show: the app name when the device has none. */
    public String getTitle(Context context) {
        // TextUtils.isEmpty counts both null and "" as missing, so either one shows the app_name
        // string.
        return TextUtils.isEmpty(title) ? context.getString(R.string.app_name) : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    /**
     * The derived boolean is kept out of fastjson serialization, so output carries only the raw
     * online string.
     */
    @JSONField(serialize = false)
    public boolean isOnline() {
        // Only the exact string "1" counts as online, so "0", " 1" and null all give false.
        // Putting the constant first keeps a null field from throwing.
        return "1".equals(online);
    }

    public String getS00() {
        return s00;
    }

    public void setS00(String s00) {
        this.s00 = s00;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getTempFlag() {
        return tempFlag;
    }

    public void setTempFlag(String tempFlag) {
        this.tempFlag = tempFlag;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public TimerInfo getTimerInfo() {
        return timerInfo;
    }

    public void setTimerInfo(TimerInfo timerInfo) {
        this.timerInfo = timerInfo;
    }
}
