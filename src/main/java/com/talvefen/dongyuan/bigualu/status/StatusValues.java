/*
 * Fixed status strings: two have two comma-separated fields and one has a single field.
 */
package com.talvefen.dongyuan.bigualu.status;

public class StatusValues {
    public static final String STATUS_01 = "01,-1";
    public static final String STATUS_02 = "02,-1";
    public static final String NO_STATUS = "-1";
}
