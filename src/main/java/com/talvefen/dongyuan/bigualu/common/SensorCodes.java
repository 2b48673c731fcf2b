package com.talvefen.dongyuan.bigualu.common;

/**
 * Sensor ids of the device commands.
 */
public class SensorCodes {

    /** The sensor id of a command option: 0 gives "00", 7 gives "07", 901 gives "901". */
    public static String toSensorId(int option) {
        return String.format("%02d", option);
    }
}
