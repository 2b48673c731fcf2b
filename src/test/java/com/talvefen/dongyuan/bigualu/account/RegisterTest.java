/*
 * Tests the register screen opened from the login screen's new-user button: mobile and email
 * registration end to end, then each form's validation toasts, the show-password boxes and the
 * code button's countdown. openRegister keeps the login activity and its start request in fields,
 * and returnAndLogin needs both, since it hands the register screen's result back through that
 * request and then signs in on the same login screen. RealTabHost lets TabHost run its own code so
 * the tab indicators can be clicked.
 */
package com.talvefen.dongyuan.bigualu.account;

import static com.talvefen.dongyuan.bigualu.TestSupport.click;
import static com.talvefen.dongyuan.bigualu.TestSupport.toastOf;
import static com.talvefen.dongyuan.bigualu.TestSupport.type;
import static com.talvefen.dongyuan.bigualu.account.Screens.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.dongyuan.bigualu.ui.activity.MainActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.RegisterChooseActivity_;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.api.v2.agent.UserAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class RegisterTest {
    // Set by openRegister and read by returnAndLogin; each test calls openRegister first.
    private Activity login;
    private IntentForResult request;

    private Activity openRegister() {
        login = launch();
        click(login, R.id.btn_new_user);
        request = Screens.started();
        // The login screen asks for registration with request code 1.
        assertEquals(1, request.requestCode);
        // Built straight from the captured intent so the register screen receives whatever the
        // login screen put into it.
        return Robolectric.buildActivity(RegisterChooseActivity_.class, request.intent).setup().get();
    }

    /** Hands the register screen's answer back to the login screen and logs in with the filled fields. */
    private void returnAndLogin(Activity register, String user, String password) {
        assertTrue(register.isFinishing());
        // receiveResult matches the result to the login screen's request by its intent; the login
        // fields are then expected to hold the new account's user name and password.
        shadowOf(login).receiveResult(request.intent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals(user, ((EditText) login.findViewById(R.id.usernameEdit)).getText().toString());
        assertEquals(password, ((EditText) login.findViewById(R.id.pwEdit)).getText().toString());
        click(login, R.id.btn_login_phone_or_email);
        assertEquals(MainActivity_.class.getName(), Screens.startedClass());
    }

    private static void fillPasswords(Activity a, String password, String confirm) {
        type(a, R.id.registerPWEdit, password);
        type(a, R.id.registerConfirmPW, confirm);
    }

    @Test
    public void registerByMobile() {
        Activity register = openRegister();
        assertEquals("注册", ((TextView) register.findViewById(R.id.header_title)).getText().toString());
        click(register, R.id.chose_country);
        IntentForResult choose = Screens.started();
        // A country is chosen before the number is typed; the login screen later shows this same
        // choice.
        shadowOf(register).receiveResult(choose.intent, Activity.RESULT_OK, Screens.pickCountry(choose.intent, "英国"));
        type(register, R.id.mobileNumberEdit, "7400123456");
        assertEquals("验证码已发送", toastOf(register, R.id.btn_validate));
        Button validate = (Button) register.findViewById(R.id.btn_validate);
        // Once a code is sent, the button is disabled and its text counts down the seconds until
        // another request.
        assertFalse(validate.isEnabled());
        assertTrue(validate.getText().toString().endsWith("秒后重新获取"));
        type(register, R.id.validateMessageEdit, TestSupport.lastCode());
        fillPasswords(register, "secret10", "secret10");
        click(register, R.id.btn_register);
        returnAndLogin(register, "7400123456", "secret10");
        // The country chosen during registration comes back to the login screen along with the
        // result.
        assertEquals("英国", ((TextView) login.findViewById(R.id.areaCodeTV)).getText().toString());
    }

    @Test
    public void registerByEmail() {
        Activity register = openRegister();
        TabHost tabs = (TabHost) register.findViewById(R.id.tabhost);
        tabs.getTabWidget().getChildAt(1).performClick();
        TestSupport.idle();
        // Each tab indicator holds a radio_btn view, enabled on the selected tab and disabled on
        // the other.
        assertTrue(tabs.getTabWidget().getChildAt(1).findViewById(R.id.radio_btn).isEnabled());
        assertFalse(tabs.getTabWidget().getChildAt(0).findViewById(R.id.radio_btn).isEnabled());
        type(register, R.id.emailEdittext, "wang@example.com");
        type(register, R.id.passwdEdittext, "secret11");
        type(register, R.id.confirmPasswdEdittext, "secret11");
        click(register, R.id.btn_register);
        returnAndLogin(register, "wang@example.com", "secret11");
    }

    @Test
    public void mobileRegistrationRules() {
        Activity register = openRegister();
        // The toasts that follow show the check order: empty number, number format, then whether a
        // code was requested, all before any password rule.
        assertEquals("请先输入手机号码和验证码", toastOf(register, R.id.btn_register));
        assertEquals("手机号码不能为空", toastOf(register, R.id.btn_validate));
        type(register, R.id.mobileNumberEdit, "12345");
        assertEquals("手机号码格式不正确", toastOf(register, R.id.btn_validate));
        type(register, R.id.validateMessageEdit, "1");
        // The number's format is checked before the code, even when a code has been typed.
        assertEquals("手机号码格式不正确", toastOf(register, R.id.btn_register));
        type(register, R.id.mobileNumberEdit, "13800138012");
        assertEquals("验证码错误，请先获取验证码", toastOf(register, R.id.btn_register));

        // The toast is ignored here; only the code written to the SDK log is needed.
        toastOf(register, R.id.btn_validate);
        String code = TestSupport.lastCode();
        type(register, R.id.validateMessageEdit, code);
        assertEquals("密码不能为空", toastOf(register, R.id.btn_register));
        fillPasswords(register, "abc", "abc");
        // A password must be 6 to 16 characters: "abc" has 3 and the next one has 17.
        assertEquals("密码不能少于6位", toastOf(register, R.id.btn_register));
        fillPasswords(register, "abcdefghijklmnopq", "abcdefghijklmnopq");
        assertEquals("密码不能多于16位", toastOf(register, R.id.btn_register));
        fillPasswords(register, "secret12", "secret13");
        assertEquals("两次输入的密码不一致", toastOf(register, R.id.btn_register));
        fillPasswords(register, "secret12", "secret12");
        // Altered as in ForgetPasswordTest (123456 becomes 234569), never equal to the sent code;
        // the passwords are valid by now, so they cannot be why this submit fails.
        type(register, R.id.validateMessageEdit, code.substring(1) + (code.charAt(0) == '9' ? '0' : '9'));
        assertEquals("验证码错误", toastOf(register, R.id.btn_register));
        assertFalse(register.isFinishing());

        // the show-password boxes act on their own fields
        EditText password = (EditText) register.findViewById(R.id.registerPWEdit);
        EditText confirm = (EditText) register.findViewById(R.id.registerConfirmPW);
        // pwCheckbox1 reveals the password field and leaves the confirm field masked; pwCheckbox
        // then reveals the confirm field.
        register.findViewById(R.id.pwCheckbox1).performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertTrue(confirm.getTransformationMethod() instanceof PasswordTransformationMethod);
        register.findViewById(R.id.pwCheckbox).performClick();
        assertTrue(confirm.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        // the code button comes back after the countdown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Button validate = (Button) register.findViewById(R.id.btn_validate);
        assertTrue(validate.isEnabled());
        assertEquals("获取验证码", validate.getText().toString());
    }

    @Test
    public void emailRegistrationRules() {
        Activity register = openRegister();
        ((TabHost) register.findViewById(R.id.tabhost)).getTabWidget().getChildAt(1).performClick();
        TestSupport.idle();
        type(register, R.id.emailEdittext, "wang.example.com");
        // The email form checks in this order: email format, empty password, length 6 to 16,
        // matching passwords, then whether the address is already registered.
        assertEquals("邮箱格式不正确", toastOf(register, R.id.btn_register));
        type(register, R.id.emailEdittext, "zhao@example.com");
        assertEquals("密码不能为空", toastOf(register, R.id.btn_register));
        type(register, R.id.passwdEdittext, "abc");
        type(register, R.id.confirmPasswdEdittext, "abc");
        assertEquals("密码不能少于6位", toastOf(register, R.id.btn_register));
        type(register, R.id.passwdEdittext, "abcdefghijklmnopq");
        type(register, R.id.confirmPasswdEdittext, "abcdefghijklmnopq");
        assertEquals("密码不能多于16位", toastOf(register, R.id.btn_register));
        type(register, R.id.passwdEdittext, "abcdefgh");
        type(register, R.id.confirmPasswdEdittext, "abcdefgi");
        assertEquals("两次输入的密码不一致", toastOf(register, R.id.btn_register));
        // Registering the address through the SDK now leaves the duplicate-account check as the
        // one that fails once the passwords match.
        new UserAgent(RuntimeEnvironment.getApplication()).registerEmail("zhao@example.com", "secret15");
        type(register, R.id.confirmPasswdEdittext, "abcdefgh");
        assertEquals("该账号已注册", toastOf(register, R.id.btn_register));
        assertFalse(register.isFinishing());
    }
}
