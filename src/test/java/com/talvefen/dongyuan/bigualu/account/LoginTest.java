/*
 * Tests the login screen under Robolectric: what a fresh start opens, that a saved account skips
 * to the main screen, signing in by phone and by email, the error toasts, and leaving by pressing
 * back twice. Accounts are created through TestSupport.register or UserAgent.registerEmail before
 * the screen is launched, and a successful sign-in is read from the class of the last started
 * activity via Screens.startedClass.
 */
package com.talvefen.dongyuan.bigualu.account;

import static com.talvefen.dongyuan.bigualu.TestSupport.click;
import static com.talvefen.dongyuan.bigualu.TestSupport.start;
import static com.talvefen.dongyuan.bigualu.TestSupport.toast;
import static com.talvefen.dongyuan.bigualu.TestSupport.toastOf;
import static com.talvefen.dongyuan.bigualu.TestSupport.type;
import static com.talvefen.dongyuan.bigualu.account.Screens.launch;
import static com.talvefen.dongyuan.bigualu.account.Screens.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.dongyuan.bigualu.ui.activity.LoginActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.MainActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.SplashActivity;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.api.v2.agent.UserAgent;
import com.talvefen.sdk.util.PasswordStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void freshInstallOpensTheLoginScreen() {
        Activity login = launch();
        assertTrue(login instanceof LoginActivity_);
        assertEquals("手机号/邮箱", ((EditText) login.findViewById(R.id.usernameEdit)).getHint().toString());
        assertEquals("登录", ((TextView) login.findViewById(R.id.btn_login_phone_or_email)).getText().toString());
    }

    @Test
    public void savedAccountOpensTheDeviceList() {
        TestSupport.register("13800138001", "secret1");
        TestSupport.login("13800138001", "secret1");
        // TestSupport.login saved the account with PasswordStore, so the splash built here finds
        // it and starts MainActivity_ rather than the login screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity_.class.getName(), startedClass());
    }

    @Test
    public void loginByPhoneAndByEmail() {
        TestSupport.register("13800138002", "secret2");
        new UserAgent(RuntimeEnvironment.getApplication()).registerEmail("li@example.com", "secret3");
        // Lets any main-looper work queued by the email registration run before the login screen
        // is launched.
        TestSupport.idle();

        Activity login = launch();
        type(login, R.id.usernameEdit, "13800138002");
        // A digits-only user name shows the area-code view; the email case below expects it
        // hidden.
        assertEquals(View.VISIBLE, login.findViewById(R.id.areaCodeTV).getVisibility());
        type(login, R.id.pwEdit, "secret2");
        click(login, R.id.btn_login_phone_or_email);
        assertEquals(MainActivity_.class.getName(), startedClass());
        // A successful sign-in also finishes the login screen, and PasswordStore then holds the
        // user name that was typed.
        assertTrue(login.isFinishing());
        assertEquals("13800138002", PasswordStore.getAccount(login).getUserName());

        // The first login screen has finished, so a new one is started directly for the email
        // case.
        login = start(LoginActivity_.class, new Intent(login, LoginActivity_.class));
        type(login, R.id.usernameEdit, "li@example.com");
        assertEquals(View.GONE, login.findViewById(R.id.areaCodeTV).getVisibility());
        type(login, R.id.pwEdit, "secret3");
        click(login, R.id.btn_login_phone_or_email);
        assertEquals(MainActivity_.class.getName(), startedClass());
        assertEquals("li@example.com", PasswordStore.getAccount(login).getUserName());
    }

    @Test
    public void loginErrors() {
        TestSupport.register("13800138003", "secret4");
        Activity login = launch();
        // The toasts follow the screen's check order: empty user name, empty password, phone
        // format, then the SDK's answer; each step fills in just the field the previous toast
        // named.
        assertEquals("用户名不能为空", toastOf(login, R.id.btn_login_phone_or_email));
        type(login, R.id.usernameEdit, "13800138003");
        assertEquals("密码不能为空", toastOf(login, R.id.btn_login_phone_or_email));
        type(login, R.id.usernameEdit, "12345");
        type(login, R.id.pwEdit, "secret4");
        assertEquals("手机号码格式不正确", toastOf(login, R.id.btn_login_phone_or_email));
        type(login, R.id.usernameEdit, "13800138003");
        type(login, R.id.pwEdit, "wrong44");
        assertEquals("用户名或密码错误", toastOf(login, R.id.btn_login_phone_or_email));
        type(login, R.id.usernameEdit, "nobody@example.com");
        // An unknown email gets the same toast as a wrong password, so the screen does not tell
        // the two cases apart.
        assertEquals("用户名或密码错误", toastOf(login, R.id.btn_login_phone_or_email));
        assertFalse(login.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        Activity login = launch();
        ShadowToast.reset();
        // The first back press only shows the press-again-to-exit hint and leaves the screen open;
        // the second one finishes it.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(login.isFinishing());
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
    }
}
