package com.talvefen.dongyuan.bigualu.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The S00 status fields by index (0 power, 1 season, 2 room target ... see the S00 layout).
 */
public class HardwareSocketStatus {

    private final List<String> values = new ArrayList<String>();

    public void setValue(int index, String value) {
        while (values.size() <= index) {
            values.add(null);
        }
        values.set(index, value);
    }
}
