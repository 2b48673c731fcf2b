/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): feedback to the maker, kept in CloudStore.
 */
package com.talvefen.sdk.api.v2.base;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.talvefen.sdk.internal.ApiAgent;
import com.talvefen.sdk.internal.CloudError;

/**
 * Appends each suggestion, timestamped in milliseconds, to the database's feedback array as
 * request 2602.
 */
public class ToolAPIHelper extends ApiAgent {
    public ToolAPIHelper(Context context) {
        super(context);
    }

    /** 2602 */
    public void addSuggestion(final String type, final String userName, final String contact, final String content) {
        request(2602, new Request() {
            public String run(JSONObject db) throws CloudError {
                JSONObject f = new JSONObject();
                f.put("type", type);
                f.put("user", userName);
                f.put("contact", contact);
                f.put("content", content);
                f.put("time", System.currentTimeMillis());
                db.getJSONArray("feedback").add(f);
                return "{}";
            }
        });
    }
}
