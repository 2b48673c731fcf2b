package com.talvefen.dongyuan.bigualu.util;

import com.talvefen.sdk.util.MobileValidator;

/**
 * Checks a mobile number against the dialling code shown ("+86" or "86").
 */
public class PhoneNumberValidator {

	public static boolean isValid(String areaCode, String phone) {
		return MobileValidator.isValidMobileNumber(areaCode, phone);
	}
}
