/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): one energy record, minutes on for a day or month (fastjson bean).
 */
package com.talvefen.sdk.api.v2.bean;

public class PowerData {
    public String date, data;

    public String getDate() { return date; }
    public String getData() { return data; }
}
