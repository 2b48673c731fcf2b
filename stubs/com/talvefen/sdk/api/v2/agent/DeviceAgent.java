/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the devices of the signed-in account, kept in
 * CloudStore; their status comes from the simulated boiler.
 */
package com.talvefen.sdk.api.v2.agent;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvefen.sdk.api.v2.bean.Device;
import com.talvefen.sdk.hardware.SimulatedBoiler;
import com.talvefen.sdk.internal.ApiAgent;
import com.talvefen.sdk.internal.CloudError;
import com.talvefen.sdk.internal.CloudStore;

public class DeviceAgent extends ApiAgent {
    public DeviceAgent(Context context) {
        super(context);
    }

    private JSONObject withStatus(JSONObject d) {
        JSONObject o = new JSONObject();
        o.put("id", d.getString("id"));
        o.put("title", d.getString("title"));
        o.put("online", SimulatedBoiler.isOnline(context, d.getString("id")) ? "1" : "0");
        o.put("s00", SimulatedBoiler.getStatus(context, d.getString("id")));
        return o;
    }

    /** 2201: [{"type":"boiler","devices":[{id,title,online,s00}...]}] */
    public void getDeviceList() {
        request(2201, new Request() {
            public String run(JSONObject db) throws CloudError {
                JSONArray list = new JSONArray();
                for (Object d : CloudStore.requireSession(db).getJSONArray("devices")) list.add(withStatus((JSONObject) d));
                JSONObject group = new JSONObject();
                group.put("type", "boiler");
                group.put("devices", list);
                JSONArray groups = new JSONArray();
                groups.add(group);
                return groups.toJSONString();
            }
        });
    }

    /** 2202; fails with 20002 when the account already has the device. */
    public void addDevice(Device device) {
        final String id = device.id, token = device.token, product = device.product_id;
        request(2202, new Request() {
            public String run(JSONObject db) throws CloudError {
                JSONArray devices = CloudStore.requireSession(db).getJSONArray("devices");
                for (Object d : devices) {
                    if (((JSONObject) d).getString("id").equals(id)) throw new CloudError(20002, "设备已添加");
                }
                JSONObject d = new JSONObject();
                d.put("id", id);
                d.put("token", token);
                d.put("product_id", product);
                d.put("title", "壁挂炉" + id.substring(Math.max(0, id.length() - 4)));
                devices.add(d);
                return d.toJSONString();
            }
        });
    }

    /** 2203: takes the title of a device bean (its "id" and "title" properties). */
    public void editDevice(Object device) {
        final JSONObject o = (JSONObject) JSON.toJSON(device);
        request(2203, new Request() {
            public String run(JSONObject db) throws CloudError {
                JSONObject d = CloudStore.requireDevice(db, o.getString("id"));
                d.put("title", o.getString("title"));
                return d.toJSONString();
            }
        });
    }

    /** 2204 */
    public void removeDevice(final String id) {
        request(2204, new Request() {
            public String run(JSONObject db) throws CloudError {
                CloudStore.requireSession(db).getJSONArray("devices").remove(CloudStore.requireDevice(db, id));
                SimulatedBoiler.forget(context, id);
                return "{}";
            }
        });
    }

    /** 2206: {"deviceId","online","s00"} */
    public void getDeviceStatus(final String id) {
        request(2206, new Request() {
            public String run(JSONObject db) throws CloudError {
                JSONObject o = withStatus(CloudStore.requireDevice(db, id));
                o.put("deviceId", o.remove("id"));
                o.remove("title");
                return o.toJSONString();
            }
        });
    }
}
