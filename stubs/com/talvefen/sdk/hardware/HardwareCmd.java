/*
 * Stand-in for the maker's SDK (com.talvefen.sdk), which can't be had: one message between the app
 * and a boiler. Its wire format (a JSON object) is this stand-in's own.
 */
package com.talvefen.sdk.hardware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class HardwareCmd {
    public int optionCode;
    public String deviceId;
    public String sensorId;
    public String type;
    public String data;

    public HardwareCmd(String deviceId, String sensorId, String type, String data) {
        this.deviceId = deviceId;
        this.sensorId = sensorId;
        this.type = type;
        this.data = data;
        this.optionCode = Integer.parseInt(sensorId);
    }

    /** The message as sent over the push channel, or null when it is not one. */
    public static HardwareCmd parse(String message) {
        try {
            JSONObject o = JSON.parseObject(message);
            return new HardwareCmd(o.getString("deviceId"), o.getString("sensor"), o.getString("type"), o.getString("data"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        JSONObject o = new JSONObject();
        o.put("deviceId", deviceId);
        o.put("sensor", sensorId);
        o.put("type", type);
        o.put("data", data);
        return o.toJSONString();
    }
}
