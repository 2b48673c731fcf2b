package com.talvefen.dongyuan.bigualu.util;

import android.content.Context;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

/**
 * App-wide look-ups: country names by dial code, the version suffix, the device types this app
 * shows and the half-hour time tables of the schedules.
 */
public class CountryNameResolver {

    /** The device-list group type of this app's devices. */
    public static final String SUPPORTED_TYPE = "boiler";

    /** Segment start times: [k] is k half hours, "00:00" .. "23:30". */
    public static final String[] START_TIMES = halfHours(0);

    /** Segment end times: [k] is k + 1 half hours, "00:30" .. "23:30", and "23:59" at 47. */
    public static final String[] END_TIMES = halfHours(1);

    public static final String[] TIME_LABELS = START_TIMES;

    public static final String[] PICKER_VALUES = END_TIMES;

    private static String[] halfHours(int offset) {
        String[] times = new String[48];
        for (int k = 0; k < times.length; k++) {
            int minutes = (k + offset) * 30;
            times[k] = minutes == 24 * 60 ? "23:59" : String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
        }
        return times;
    }

    /** The name of the country with this dial code ("86" or "+86"), or the code itself if none. */
    public static String getCountryName(Context context, String dialCode) {
        try {
            String region = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(Integer.parseInt(dialCode.replace("+", "").trim()));
            if (!PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY.equals(region) && !"ZZ".equals(region)) {
                return new Locale("", region).getDisplayCountry(Locale.SIMPLIFIED_CHINESE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return dialCode;
    }

    /** Appended to the version name on the About screen; release builds have none. */
    public static String getVersionSuffix() {
        return "";
    }

    public static boolean isSupportedType(String type) {
        return SUPPORTED_TYPE.equals(type);
    }
}
