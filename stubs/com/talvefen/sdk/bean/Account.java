/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the signed-in account the app keeps (PasswordStore).
 */
package com.talvefen.sdk.bean;

public class Account {
    public final String userName, passwd, token, accountId, sessionKey, flag;

    public Account(String userName, String passwd, String token, String accountId, String sessionKey, String flag) {
        this.userName = userName;
        this.passwd = passwd;
        this.token = token;
        this.accountId = accountId;
        this.sessionKey = sessionKey;
        this.flag = flag;
    }

    public String getUserName() { return userName; }
    public String getPasswd() { return passwd; }
    public String getToken() { return token; }
}
