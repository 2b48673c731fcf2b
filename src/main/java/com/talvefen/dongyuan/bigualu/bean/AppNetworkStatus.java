package com.talvefen.dongyuan.bigualu.bean;

/**
 * The device status reply (2206); s00 is the 22-field status list.
 */
public class AppNetworkStatus {

    private String s00;

    public String getS00() {
        return s00;
    }

    public void setS00(String s00) {
        this.s00 = s00;
    }
}
