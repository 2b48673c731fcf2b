/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): a device's stored timers, history and energy records,
 * read from the simulated boiler for the devices of the signed-in account.
 */
package com.talvefen.sdk.api.v2.agent;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvefen.sdk.hardware.SimulatedBoiler;
import com.talvefen.sdk.internal.ApiAgent;
import com.talvefen.sdk.internal.CloudError;
import com.talvefen.sdk.internal.CloudStore;

public class DataAgent extends ApiAgent {
    public DataAgent(Context context) {
        super(context);
    }

    /** 2404: {"s<sensorId>": what the boiler stores for it} */
    public void getTimer(final String id, final String sensorId, String type) {
        request(2404, new Request() {
            public String run(JSONObject db) throws CloudError {
                CloudStore.requireDevice(db, id);
                JSONObject o = new JSONObject();
                o.put("s" + sensorId, SimulatedBoiler.getSensorData(context, id, sensorId));
                return o.toJSONString();
            }
        });
    }

    /** 2403: {"data":[{time,content}...]}, newest first, 10 a page from page 1. */
    public void getAllHistory(final String id, final int page) {
        request(2403, new Request() {
            public String run(JSONObject db) throws CloudError {
                CloudStore.requireDevice(db, id);
                JSONObject o = new JSONObject();
                o.put("data", JSON.parseArray(SimulatedBoiler.getHistory(context, id, page)));
                return o.toJSONString();
            }
        });
    }

    /** 2405: [{"date":"yyyy-MM-dd","data":minutes}] for the month "yyyy-MM". */
    public void getPowerDay(final String id, String sensorId, String type, final String month) {
        request(2405, new Request() {
            public String run(JSONObject db) throws CloudError {
                CloudStore.requireDevice(db, id);
                return SimulatedBoiler.getPowerDay(context, id, month);
            }
        });
    }

    /** 2406: [{"date":"yyyy-MM","data":minutes}] for the year "yyyy". */
    public void getPowerMonth(final String id, String sensorId, String type, final String year) {
        request(2406, new Request() {
            public String run(JSONObject db) throws CloudError {
                CloudStore.requireDevice(db, id);
                return SimulatedBoiler.getPowerMonth(context, id, year);
            }
        });
    }
}
