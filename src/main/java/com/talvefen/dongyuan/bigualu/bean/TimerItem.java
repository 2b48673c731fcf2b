package com.talvefen.dongyuan.bigualu.bean;

/**
 * One segment of a day's schedule.
 */
public class TimerItem {

    private String number;
    private String startTime;
    private String endTime;
    private String temperature;
    private String time;
    private boolean checked;

    /** 1-based segment number. */
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /** Set temperature in °C, without the unit. */
    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /** Raw end index "1".."48" as the device stores it. */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /** Marked for deletion. */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
