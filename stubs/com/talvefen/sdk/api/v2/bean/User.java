/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the user info the cloud answers (fastjson bean).
 */
package com.talvefen.sdk.api.v2.bean;

import com.talvefen.sdk.util.Logger;

public class User {
    public String user_name, user_nickname, user_sex, avatar;

    public String getAvatar() { return avatar; }
    public String getUser_nickname() { return user_nickname; }
    /** "m" or "f", "" when not set. */
    public String getUser_sex() { return user_sex; }

    public void log() {
        Logger.debug("User " + user_name + " nickname=" + user_nickname + " sex=" + user_sex + " avatar=" + avatar);
    }
}
