/*
 * Tests the forgotten-password flow reached from the login screen: for a phone account and for an
 * email account it requests a code, sets a new password and signs in with it, then checks the
 * error toasts for bad input. openForget opens the screen on a chosen tab and keeps the login
 * activity in a field, because resetAndLogin types into that same login screen after the forget
 * screen has finished.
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
import android.widget.TabHost;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.dongyuan.bigualu.ui.activity.ForgetChooseActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.MainActivity_;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.api.v2.agent.UserAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class ForgetPasswordTest {
    private Activity login;

    private Activity openForget(int tab) {
        login = launch();
        click(login, R.id.show_forget_password_btn);
        Activity forget = Screens.next();
        assertTrue(forget instanceof ForgetChooseActivity_);
        assertEquals("找回密码", ((TextView) forget.findViewById(R.id.header_title)).getText().toString());
        ((TabHost) forget.findViewById(R.id.tabhost)).getTabWidget().getChildAt(tab).performClick();
        TestSupport.idle();
        return forget;
    }

    private void resetAndLogin(Activity forget, String user) {
        type(forget, R.id.forgetUserEdit, user);
        assertEquals("验证码已发送", toastOf(forget, R.id.btn_validate));
        // lastCode returns the six-digit code from the newest matching SDK log line, which is the
        // one just requested.
        type(forget, R.id.validateMessageEdit, TestSupport.lastCode());
        type(forget, R.id.registerPWEdit, "newpass1");
        type(forget, R.id.registerConfirmPW, "newpass1");
        assertEquals("密码已重置，请重新登录", toastOf(forget, R.id.btn_submit));
        assertTrue(forget.isFinishing());

        type(login, R.id.usernameEdit, user);
        type(login, R.id.pwEdit, "newpass1");
        click(login, R.id.btn_login_phone_or_email);
        // Reaching MainActivity_ shows the new password was accepted.
        assertEquals(MainActivity_.class.getName(), Screens.startedClass());
    }

    @Test
    public void resetByPhone() {
        TestSupport.register("13800138020", "oldpass1");
        resetAndLogin(openForget(0), "13800138020");
    }

    @Test
    public void resetByEmail() {
        new UserAgent(RuntimeEnvironment.getApplication()).registerEmail("zhou@example.com", "oldpass2");
        resetAndLogin(openForget(1), "zhou@example.com");
    }

    @Test
    public void resetErrors() {
        TestSupport.register("13800138021", "oldpass3");
        Activity forget = openForget(0);
        type(forget, R.id.forgetUserEdit, "12345");
        assertEquals("手机号码格式不正确", toastOf(forget, R.id.btn_validate));
        type(forget, R.id.forgetUserEdit, "13800138029");
        // A well-formed number with no registered account is turned away at the code request.
        assertEquals("账号不存在", toastOf(forget, R.id.btn_validate));
        type(forget, R.id.validateMessageEdit, "123456");
        assertEquals("验证码错误，请先获取验证码", toastOf(forget, R.id.btn_submit));
        // Runs the main-looper tasks due within the next 61 seconds, as RegisterTest does to let
        // the code button's countdown end, before a code is asked for the registered number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        type(forget, R.id.forgetUserEdit, "13800138021");
        toastOf(forget, R.id.btn_validate);
        String code = TestSupport.lastCode();
        type(forget, R.id.registerPWEdit, "newpass3");
        type(forget, R.id.registerConfirmPW, "newpass3");
        // Drops the first digit and appends 9, or 0 when that digit was 9, so 123456 becomes
        // 234569; the result never equals the code, since that would need six equal digits and the
        // appended one always differs from them.
        type(forget, R.id.validateMessageEdit, code.substring(1) + (code.charAt(0) == '9' ? '0' : '9'));
        assertEquals("验证码错误", toastOf(forget, R.id.btn_submit));
        assertFalse(forget.isFinishing());

        ((TabHost) forget.findViewById(R.id.tabhost)).getTabWidget().getChildAt(1).performClick();
        TestSupport.idle();
        type(forget, R.id.forgetUserEdit, "zhou.example.com");
        assertEquals("邮箱格式不正确", toastOf(forget, R.id.btn_validate));
    }
}
