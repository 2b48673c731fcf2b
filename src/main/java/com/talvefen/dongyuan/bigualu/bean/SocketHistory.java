/*
 * Holds a history entry's time in epoch milliseconds together with its text, and formats that time
 * for display.
 */
package com.talvefen.dongyuan.bigualu.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One history record (2403): when and what was done.
 */
public class SocketHistory {

    private long time;
    private String content;

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDisplayTimestamp() {
        // Builds a new formatter on every call, using the default time zone, so 0 prints as
        // 1970-01-01 00:00:00 only under UTC.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
