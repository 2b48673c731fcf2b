/*
 * Gathers key names as shared string constants, so callers that store and look up values by these
 * names use identical spellings; the class has no behavior.
 */
package com.talvefen.dongyuan.bigualu.constans;

public class PrefKeys {

    public static final String UPDATE_ROM_CUR_VERSION = "updateRom_curVersion";
    public static final String UPDATE_ROM_DEVICE_ID = "updateRom_deviceid";

    public static final String SOCKET_CURING_KEY = "TALVEFEN-SOCKET-CURING";
    public static final String CONTROL_DEVICE_ID = "control_deviceid";
    public static final String CONTROL_DEVICE_TITLE = "control_devicetitle";
    public static final String THEODOOR_KEY = "TALVEFEN_THEODOOR";
    public static final String LUOGICAL_KEY = "TALVEFEN_LUOGICAL";
    public static final String LOGIN_USER_NAME = "login_user_name";
    public static final String LOGIN_PASSWORD = "login_password";
    public static final String DEVICE_ID = "device_id";
    public static final String MS_TYPE = "mstype";
    public static final String ADD_SUCCESS = "add_success";
    /**
     * Holds the same string as REMEMBER_ME_TOKEN below, so both constants address one and the same
     * entry; changing one value without the other would split them.
     */
    public static final String TOKEN_REMEMBER_ME = "token_remember_me";

    public static final String STYLE_COLOR = "style_color";
    public static final String STYLE_WELCOME = "style_welcome";
    public static final String STYLE_LOGO = "style_logo";
    public static final String STYLE_SUCCESS = "style_success";
    public static final String APP_NAME = "app_name";


    /**
     * Keys in this group are plain lowercase names except CACHING_DEVICE_LIST, whose value is
     * camel case; lookups by string are case-sensitive, so the exact spelling matters.
     */
    public static final String USER_NAME = "user_name";
    public static final String USER_NICKNAME = "user_nickname";
    public static final String TOKEN = "token";
    /**
     * Same value as TOKEN_REMEMBER_ME above; either name reaches the same key.
     */
    public static final String REMEMBER_ME_TOKEN = "token_remember_me";
    public static final String EXPIRES_IN = "expires_in";
    public static final String CACHING_DEVICE_LIST = "CachingDeviceList";
    public static final String AREA_CODE = "area_code";
    public static final String COUNTRY_NAME = "country_name";
}
