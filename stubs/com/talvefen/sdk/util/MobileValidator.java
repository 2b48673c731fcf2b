/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): phone-number checks, handed on to libphonenumber.
 * The code is a dialling code ("+86" or "86").
 */
package com.talvefen.sdk.util;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class MobileValidator {
    /** Looks like a phone number (digits only), not an e-mail address. */
    public static boolean isMobileNumber(String code, String number) {
        return number != null && number.matches("\\d{5,15}");
    }

    /** A valid mobile number for that dialling code. */
    public static boolean isValidMobileNumber(String code, String number) {
        if (!isMobileNumber(code, number)) return false;
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber n = util.parse("+" + code.replace("+", "") + number, null);
            PhoneNumberUtil.PhoneNumberType t = util.getNumberType(n);
            return util.isValidNumber(n) && (t == PhoneNumberUtil.PhoneNumberType.MOBILE
                    || t == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE);
        } catch (NumberParseException | RuntimeException e) {
            return false;
        }
    }
}
