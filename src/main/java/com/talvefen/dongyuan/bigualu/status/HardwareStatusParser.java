package com.talvefen.dongyuan.bigualu.status;

import com.talvefen.dongyuan.bigualu.bean.HardwareSocketStatus;

public class HardwareStatusParser {

    /**
     * A null response throws inside the try, so it also returns null instead of propagating an
     * exception.
     */
    public static HardwareSocketStatus parse(String response) {

        // Splits the comma-separated response and stores each field by its index; returns null on any failure
        HardwareSocketStatus bean = null;
        try {
            // split drops trailing empty fields, so "01,-1,," fills only indexes 0 and 1.
            String[] arr = response.split(",");
            bean = new HardwareSocketStatus();
            for (int i = 0; i < arr.length; i++) {
                bean.setValue(i, arr[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }
}
