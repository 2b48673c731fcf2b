/*
 * Holds the millisecond-per-second factor and picks, once at class load, which vendor's debug and
 * release app keys and secrets the static getters return. The static block scans the enum for id 5
 * and stops at the first match. If no constant had that id it falls back to the id-1 constant, so
 * getVendor never returns null. Every getter reads that one cached choice, so changing the scanned
 * id changes all four credentials together.
 */
package com.talvefen.dongyuan.bigualu.constans;

public class Constans {

    /**
     * Multiplier that turns second counts into milliseconds, e.g. 60 seconds becomes 60000.
     */
    public static final int MS_PER_SECOND = 1000;
    private static Vendor currentVendor;
    static {
        for (Vendor vendor : Vendor.values()) {
            if (vendor.getId() == 5) {
                currentVendor = vendor;
                break;
            }
        }
        if (currentVendor == null) {
            currentVendor = Vendor.DongYuan;
        }
    }

    public static Vendor getVendor() {
        return currentVendor;
    }
    public static String getDebugAppKey() {
        return getVendor().getAppKeyDebug();
    }
    public static String getReleaseAppKey() {
        return getVendor().getAppKeyRelease();
    }
    public static String getDebugAppSecret() {
        return getVendor().getAppSecretDebug();
    }
    public static String getReleaseAppSecret() {
        return getVendor().getAppSecretRelease();
    }

    /**
     * Each constant binds a numeric id, which the static block matches on, to its four credential
     * strings, in the column order the constructor takes them.
     */
    public static enum Vendor {
        //                                      ids               appKeyDebug    appSecretDebug  appKeyRelease    appSecretRelease
        DongYuan(        1,  "YOUR_APP_KEY_DEBUG",          "YOUR_APP_SECRET_DEBUG", "YOUR_APP_KEY_RELEASE",       "YOUR_APP_SECRET_RELEASE"),
        YangZi(          2,  "YOUR_APP_KEY_DEBUG",          "YOUR_APP_SECRET_DEBUG", "YOUR_APP_KEY_RELEASE",       "YOUR_APP_SECRET_RELEASE"),
        BangCheng(       3,  "YOUR_APP_KEY_DEBUG",          "YOUR_APP_SECRET_DEBUG", "YOUR_APP_KEY_RELEASE",       "YOUR_APP_SECRET_RELEASE"),
        LangLiKa(        4,  "YOUR_APP_KEY_DEBUG",          "YOUR_APP_SECRET_DEBUG", "YOUR_APP_KEY_RELEASE",       "YOUR_APP_SECRET_RELEASE"),
        XinDing(         5,  "YOUR_APP_KEY_DEBUG",          "YOUR_APP_SECRET_DEBUG", "YOUR_APP_KEY_RELEASE",       "YOUR_APP_SECRET_RELEASE");

        private final int vendorId;
        private final String appKeyDebug;
        private final String appSecretDebug;
        private final String appKeyRelease;
        private final String appSecretRelease;

        private Vendor(int id, String appKeyDebug, String appSecretDebug, String appKeyRelease, String appSecretRelease) {
            this.vendorId = id;
            this.appKeyDebug = appKeyDebug;
            this.appSecretDebug = appSecretDebug;
            this.appKeyRelease = appKeyRelease;
            this.appSecretRelease = appSecretRelease;
        }

        /**
         * Id compared against 5 when the class loads; the ids here are distinct, so at most one
         * constant matches.
         */
        public int getId() {
            return vendorId;
        }
        public String getAppKeyDebug() {
            return appKeyDebug;
        }
        public String getAppSecretDebug() {
            return appSecretDebug;
        }
        public String getAppKeyRelease() {
            return appKeyRelease;
        }
        public String getAppSecretRelease() {
            return appSecretRelease;
        }
    }
}
