/*
 * Parses the two-timer wire text into ten raw string fields, writes them back in the same order
 * through toString, and turns each week string into seven booleans. Because the fields stay
 * unparsed text, text like the example gives back the same string after parse then toString.
 * Setters change single fields without any checks.
 */
package com.talvefen.dongyuan.bigualu.bean;

/**
 * The two timers of command 901. Wire form: the two timers separated by ";", each
 * "on,sensorType,sensorId,HH:mm,week" where week is seven "1"/"0" digits, Monday first.
 * For example "1,1,01,07:00,1111100;1,0,01,22:00,1111100".
 */
public class SocketTimer {

    /**
     * Timer one's five parts, in wire order; the next line repeats the same five for timer two.
     */
    private String on01, sensor01Type, sensorId01, time01, week01;
    private String on02, sensor02Type, sensorId02, time02, week02;

    /** The timer in wire form, or null when the text is not one. */
    public static SocketTimer parse(String text) {
        // Both halves are split before the length check, so text with no ";" fails on timers[1]
        // and ends in the catch, as null text does. Text such as "a;b;c" passes the split but
        // fails the length test.
        try {
            String[] timers = text.split(";");
            String[] t1 = timers[0].split(",");
            String[] t2 = timers[1].split(",");
            // Java's split drops trailing empty pieces, so a trailing ";" still counts as two
            // timers, and a timer ending in "," has only four parts and is rejected.
            if (timers.length != 2 || t1.length != 5 || t2.length != 5) {
                return null;
            }
            SocketTimer timer = new SocketTimer();
            timer.on01 = t1[0];
            timer.sensor01Type = t1[1];
            timer.sensorId01 = t1[2];
            timer.time01 = t1[3];
            timer.week01 = t1[4];
            timer.on02 = t2[0];
            timer.sensor02Type = t2[1];
            timer.sensorId02 = t2[2];
            timer.time02 = t2[3];
            timer.week02 = t2[4];
            return timer;
        } catch (Exception e) {
            return null;
        }
    }

    static boolean[] toBooleans(String week) {
        boolean[] days = new boolean[7];
        // Stops at seven days or at the end of the string, whichever comes first. Missing days, a
        // null week and any character other than '1' all stay false, so "11" gives true, true and
        // then five false.
        for (int i = 0; i < days.length && week != null && i < week.length(); i++) {
            days[i] = week.charAt(i) == '1';
        }
        return days;
    }

    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation, so an unset SocketTimer gives
        // "null,null,null,null,null;null,null,null,null,null".
        return on01 + "," + sensor01Type + "," + sensorId01 + "," + time01 + "," + week01 + ";"
                + on02 + "," + sensor02Type + "," + sensorId02 + "," + time02 + "," + week02;
    }

    public String getOn01() {
        return on01;
    }

    public void setOn01(String on01) {
        this.on01 = on01;
    }

    public String getSensor01Type() {
        return sensor01Type;
    }

    public void setSensor01Type(String sensor01Type) {
        this.sensor01Type = sensor01Type;
    }

    public void setSensorId01(String sensorId01) {
        this.sensorId01 = sensorId01;
    }

    public String getTime01() {
        return time01;
    }

    public void setTime01(String time01) {
        this.time01 = time01;
    }

    public void setWeek01(String week01) {
        this.week01 = week01;
    }

    /**
     * Index 0 is Monday, following the wire week order.
     */
    public boolean[] getWeek01Boolean() {
        return toBooleans(week01);
    }

    public String getOn02() {
        return on02;
    }

    public void setOn02(String on02) {
        this.on02 = on02;
    }

    public void setSensor02Type(String sensor02Type) {
        this.sensor02Type = sensor02Type;
    }

    public void setSensorId02(String sensorId02) {
        this.sensorId02 = sensorId02;
    }

    public String getTime02() {
        return time02;
    }

    public void setTime02(String time02) {
        this.time02 = time02;
    }

    public void setWeek02(String week02) {
        this.week02 = week02;
    }

    public boolean[] getWeek02Boolean() {
        return toBooleans(week02);
    }
}
