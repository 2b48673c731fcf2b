/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the account side of its cloud (sign-in, registration
 * with SMS / e-mail codes, password, user info, avatar, third-party bindings), kept in CloudStore.
 * The codes are "sent" by writing them to the log (Logger). QQ sign-in is a service not rebuilt: unavailable.
 */
package com.talvefen.sdk.api.v2.agent;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvefen.sdk.callback.LoginCallback;
import com.talvefen.sdk.callback.ThirdPartyLoginCallback;
import com.talvefen.sdk.callback.UploadCallback;
import com.talvefen.sdk.internal.ApiAgent;
import com.talvefen.sdk.internal.CloudError;
import com.talvefen.sdk.internal.CloudStore;
import com.talvefen.sdk.util.Logger;
import com.talvefen.sdk.util.PasswordStore;
import com.talvefen.sdk.bean.Account;
import com.talvefen.sdk.volley.FetchDataCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * Runs the account side against the JSON database that CloudStore loads and saves. login checks
 * the stored password, records the user name as the session with a fresh random token, saves, and
 * then calls back; the other calls pass their work to request under an operation number.
 * Verification takes two steps. sendCode refuses type "1" for a known name and any other type for
 * an unknown one, then files a six-digit code under a random ticket and logs it. useTicket accepts
 * a matching code and type once, because it removes the ticket. New account ids are 10000 plus the
 * number of accounts.
 */
public class UserAgent extends ApiAgent {
    private static final SecureRandom RANDOM = new SecureRandom();

    public UserAgent(Context context) {
        super(context);
    }

    private static JSONObject checkPassword(JSONObject db, String name, String pwd) throws CloudError {
        JSONObject a = CloudStore.account(db, name);
        if (a == null || !a.getString("pwd").equals(pwd)) throw new CloudError(20101, "用户名或密码错误");
        return a;
    }

    private static String startSession(JSONObject db, JSONObject a) {
        db.put("session", a.getString("user_name"));
        db.put("token", UUID.randomUUID().toString());
        return db.getString("token");
    }

    private static void newAccount(JSONObject db, String name, String pwd) throws CloudError {
        if (CloudStore.account(db, name) != null) throw new CloudError(20102, "该账号已注册");
        JSONObject a = new JSONObject();
        a.put("user_id", String.valueOf(10000 + db.getJSONObject("accounts").size()));
        a.put("user_name", name);
        a.put("pwd", pwd);
        a.put("user_nickname", "");
        a.put("user_sex", "");
        a.put("avatar", "");
        a.put("devices", new JSONArray());
        db.getJSONObject("accounts").put(name, a);
    }

    public void login(String name, String countryCode, String pwd, LoginCallback callback) {
        login(name, pwd, callback);
    }

    public void login(final String name, final String pwd, final LoginCallback callback) {
        post(new Runnable() {
            public void run() {
                JSONObject db = CloudStore.load(context);
                try {
                    JSONObject a = checkPassword(db, name, pwd);
                    String token = startSession(db, a);
                    CloudStore.save(context, db);
                    callback.onLoginSuccess(a.getString("user_id"), UUID.randomUUID().toString(), token);
                } catch (CloudError e) {
                    callback.onLoginFailed(e.body());
                }
            }
        });
    }

    /** QQ sign-in is not rebuilt: always unavailable. */
    public void loginQQ(Activity activity, final ThirdPartyLoginCallback callback) {
        post(new Runnable() {
            public void run() {
                callback.onFail("QQ登录暂不可用");
            }
        });
    }

    private static String thirdPartyAnswer(JSONObject db, JSONObject a) {
        startSession(db, a);
        JSONObject r = new JSONObject();
        r.put("userId", a.getString("user_id"));
        r.put("result_data", CloudStore.user(a));
        return r.toJSONString();
    }

    public void login3p(final int thirdPartyId, final String openId, final String pwd, FetchDataCallback callback) {
        request(2108, new Request() {
            public String run(JSONObject db) throws CloudError {
                String name = db.getJSONObject("binds").getString(thirdPartyId + ":" + openId);
                if (name == null) throw new CloudError(20301, "该第三方账号尚未绑定");
                return thirdPartyAnswer(db, checkPassword(db, name, pwd));
            }
        }, callback);
    }

    public void bind3p(final int thirdPartyId, final String openId, final String pwd, final String userName,
                       String accessToken, FetchDataCallback callback) {
        request(2109, new Request() {
            public String run(JSONObject db) throws CloudError {
                JSONObject a = checkPassword(db, userName, pwd);
                db.getJSONObject("binds").put(thirdPartyId + ":" + openId, userName);
                return thirdPartyAnswer(db, a);
            }
        }, callback);
    }

    private void sendCode(final String to, final String name, final String type, final String via) {
        request(2701, new Request() {
            public String run(JSONObject db) throws CloudError {
                boolean known = CloudStore.account(db, name) != null;
                if ("1".equals(type) && known) throw new CloudError(20102, "该账号已注册");
                if (!"1".equals(type) && !known) throw new CloudError(20106, "账号不存在");
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                String ticket = UUID.randomUUID().toString();
                JSONObject t = new JSONObject();
                t.put("name", name);
                t.put("code", code);
                t.put("type", type);
                db.getJSONObject("tickets").put(ticket, t);
                Logger.info(via + " to " + to + ": verification code " + code);
                JSONObject r = new JSONObject();
                r.put("ticket", ticket);
                return r.toJSONString();
            }
        });
    }

    /** type "1": registration, "2": password reset. */
    public void sendMobileVerifyCode(String phone, String areaCode, String type) {
        sendCode("+" + areaCode.replace("+", "") + " " + phone, phone, type, "SMS");
    }

    public void sendEmailVerifyCode(String email, String type) {
        sendCode(email, email, type, "E-mail");
    }

    private static JSONObject useTicket(JSONObject db, String ticket, String code, String type) throws CloudError {
        JSONObject t = ticket == null ? null : db.getJSONObject("tickets").getJSONObject(ticket);
        if (t == null || !t.getString("code").equals(code) || !t.getString("type").equals(type))
            throw new CloudError(20103, "验证码错误");
        db.getJSONObject("tickets").remove(ticket);
        return t;
    }

    public void registerMobile(final String pwd, final String ticket, final String code) {
        request(2103, new Request() {
            public String run(JSONObject db) throws CloudError {
                String name = useTicket(db, ticket, code, "1").getString("name");
                newAccount(db, name, pwd);
                return CloudStore.user(CloudStore.account(db, name)).toJSONString();
            }
        });
    }

    public void registerEmail(final String email, final String pwd) {
        request(2102, new Request() {
            public String run(JSONObject db) throws CloudError {
                newAccount(db, email, pwd);
                return CloudStore.user(CloudStore.account(db, email)).toJSONString();
            }
        });
    }

    public void resetPassword(final String ticket, final String code, final String newPwd) {
        request(2107, new Request() {
            public String run(JSONObject db) throws CloudError {
                CloudStore.account(db, useTicket(db, ticket, code, "2").getString("name")).put("pwd", newPwd);
                return "{}";
            }
        });
    }

    public void changePasswd(final String oldPwd, final String newPwd) {
        request(2104, new Request() {
            public String run(JSONObject db) throws CloudError {
                JSONObject a = CloudStore.requireSession(db);
                if (!a.getString("pwd").equals(oldPwd)) throw new CloudError(20104, "原密码错误");
                a.put("pwd", newPwd);
                Account saved = PasswordStore.getAccount(context);
                if (a.getString("user_name").equals(saved.getUserName()))
                    PasswordStore.saveAccount(context, new Account(saved.userName, newPwd, saved.token,
                            saved.accountId, saved.sessionKey, saved.flag));
                return "{}";
            }
        });
    }

    public void getUserInfo() {
        request(2106, new Request() {
            public String run(JSONObject db) throws CloudError {
                return CloudStore.user(CloudStore.requireSession(db)).toJSONString();
            }
        });
    }

    /** Nickname and sex ("m"/"f"); null leaves a field as it is. */
    public void changeBasicInfo_All(final String userName, final String avatar, final String nickname, final String sex) {
        request(2105, new Request() {
            public String run(JSONObject db) throws CloudError {
                JSONObject a = CloudStore.requireSession(db);
                if (nickname != null) a.put("user_nickname", nickname);
                if (sex != null) a.put("user_sex", sex);
                return CloudStore.user(a).toJSONString();
            }
        });
    }

    public void uploadAvatar(File file, UploadCallback callback) {
        uploadAvatar(file, null, callback);
    }

    /** Keeps a copy of the picture as the user's avatar; listeners get 2106 with the user. */
    public void uploadAvatar(final File file, final String nickname, final UploadCallback callback) {
        post(new Runnable() {
            public void run() {
                JSONObject db = CloudStore.load(context);
                JSONObject a = CloudStore.session(db);
                File dir = new File(context.getFilesDir(), "avatars");
                File copy = new File(dir, (a == null ? "" : a.getString("user_id")) + "_" + System.currentTimeMillis() + ".png");
                try {
                    if (a == null) throw new IOException("not signed in");
                    dir.mkdirs();
                    copyFile(file, copy);
                } catch (IOException e) {
                    callback.onFailure("头像上传失败");
                    return;
                }
                a.put("avatar", copy.getAbsolutePath());
                if (nickname != null && nickname.length() > 0) a.put("user_nickname", nickname);
                CloudStore.save(context, db);
                callback.onSuccess();
                request(2106, new Request() {
                    public String run(JSONObject db) throws CloudError {
                        return CloudStore.user(CloudStore.requireSession(db)).toJSONString();
                    }
                });
            }
        });
    }

    private static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
    }
}
