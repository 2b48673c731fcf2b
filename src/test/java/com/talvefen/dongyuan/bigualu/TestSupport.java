package com.talvefen.dongyuan.bigualu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvefen.sdk.api.v2.agent.DeviceAgent;
import com.talvefen.sdk.api.v2.agent.UserAgent;
import com.talvefen.sdk.api.v2.bean.Device;
import com.talvefen.sdk.bean.Account;
import com.talvefen.sdk.callback.LoginCallback;
import com.talvefen.sdk.config.SessionConfig;
import com.talvefen.sdk.service.PushService;
import com.talvefen.sdk.util.PasswordStore;
import com.talvefen.sdk.volley.FetchDataCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shared set-up for tests (an account, a signed-in session, devices, the push service) and what a finger and an eye do on a screen. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Hands the finished child's result back to the parent for the request code. */
    public static void back(Activity child, Activity parent, int requestCode) {
        assertTrue(child.isFinishing());
        ShadowActivity s = shadowOf(child);
        shadowOf(parent).callOnActivityResult(requestCode, s.getResultCode(), s.getResultIntent());
        idle();
    }

    /** The latest toast's text, after waiting (up to two seconds) for a new one: ToastUtil shows them from a worker thread. */
    public static String toast() {
        int shown = ShadowToast.shownToastCount();
        for (int i = 0; i < 400 && ShadowToast.shownToastCount() == shown; i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the view and returns the toast the click brings (null if none). */
    public static String toastOf(Activity a, int id) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        return toast();
    }

    /** The code of the last SMS / e-mail the cloud stand-in "sent" (written to the log). */
    public static String lastCode() {
        String code = null;
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TalvefenSDK");
        for (ShadowLog.LogItem item : logs) {
            Matcher m = Pattern.compile("code (\\d{6})").matcher(item.msg);
            if (m.find()) code = m.group(1);
        }
        return code;
    }

    /** Answers into out[0] (success body) or fails the test. */
    private static FetchDataCallback into(final String[] out) {
        return new FetchDataCallback() {
            public void OnFetchDataSuccess(int requestCode, int resultCode, String response) {
                out[0] = response;
            }

            public void OnFetchDataFailed(int requestCode, Throwable error, String response) {
                throw new AssertionError(requestCode + ": " + response);
            }
        };
    }

    public static void register(String phone, String password) {
        UserAgent agent = new UserAgent(RuntimeEnvironment.getApplication());
        String[] out = new String[1];
        agent.registerAPIListener(into(out));
        agent.sendMobileVerifyCode(phone, "86", "1");
        idle();
        agent.registerMobile(password, JSON.parseObject(out[0]).getString("ticket"), lastCode());
        idle();
    }

    /** Signs in and saves the account as the login screen does. */
    public static void login(final String phone, final String password) {
        final Application app = RuntimeEnvironment.getApplication();
        new UserAgent(app).login(phone, "+86", password, new LoginCallback() {
            public void onLoginSuccess(String accountId, String sessionKey, String userToken) {
                PasswordStore.saveAccount(app, new Account(phone, password, userToken, accountId, sessionKey, "true"));
                SessionConfig.setToken(userToken);
            }

            public void onLoginFailed(String body) {
                throw new AssertionError(body);
            }
        });
        idle();
    }

    /** Adds a device to the signed-in account and gives it a title. */
    public static void addDevice(String deviceId, String title) {
        DeviceAgent agent = new DeviceAgent(RuntimeEnvironment.getApplication());
        agent.registerAPIListener(into(new String[1]));
        agent.addDevice(new Device(deviceId, "token-" + deviceId));
        JSONObject device = new JSONObject();
        device.put("id", deviceId);
        device.put("title", title);
        agent.editDevice(device);
        idle();
    }

    /** Makes bindService (of PushService) deliver the service's real binder under Robolectric. */
    public static void bindPushService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PushService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class),
                Robolectric.setupService(PushService.class).onBind(intent));
    }
}
