/*
 * Integer request codes, each named after its own value, plus one string key constant.
 */
package com.talvefen.dongyuan.bigualu.constans;

public class RequestCodes {

	public final static int CODE_1 = 1;
	public final static int CODE_12 = 12;
	public final static int CODE_15 = 15;
	public final static int CODE_16 = 16;

    public final static String SCAN_QRCODE_KEY = "SCAN_QRCODE_CODE";

}
