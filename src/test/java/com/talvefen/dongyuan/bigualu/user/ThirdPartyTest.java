/*
 * Tests of the third-party sign-in screen, whose registered extra picks between two modes. With
 * registered false it binds a third-party id to the account named on screen; with registered true
 * it signs in with an id that is already bound. submit builds the intent, checks which mode's
 * fields are shown, fills them and taps OK. The tests then check the finish state, the result
 * code, the toasts and the saved account. A separate check shows that Weibo sign-in closes at
 * once.
 */
package com.talvefen.dongyuan.bigualu.user;

import static com.talvefen.dongyuan.bigualu.TestSupport.click;
import static com.talvefen.dongyuan.bigualu.TestSupport.start;
import static com.talvefen.dongyuan.bigualu.TestSupport.toast;
import static com.talvefen.dongyuan.bigualu.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.dongyuan.bigualu.ui.activity.AppWeiboAuthActivity;
import com.talvefen.dongyuan.bigualu.ui.activity.LoginOrRegister3PActivity_;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.bean.Account;
import com.talvefen.sdk.util.PasswordStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ThirdPartyTest extends UserTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signUp() {
        // The account is only registered, not signed in: binding names the user and password on
        // the screen itself.
        TestSupport.register(PHONE, "secret12");
    }

    /** Binds (registered false: user name shown) or signs in with the bound id (registered true). */
    private LoginOrRegister3PActivity_ submit(boolean registered, String openId, String user, String password) {
        // Every call uses third-party id 2 and an access token built from the open id, for example
        // "token-open-1".
        LoginOrRegister3PActivity_ screen = start(LoginOrRegister3PActivity_.class, LoginOrRegister3PActivity_.getIntentBuilder(app)
                .registered(registered).openId(openId).thirdPartyId(2).accessToken("token-" + openId).get());
        // The user name row is shown only when binding, because signing in finds the user through
        // the bound open id.
        assertEquals(registered ? View.GONE : View.VISIBLE, screen.findViewById(R.id.userName3pLayout).getVisibility());
        type(screen, R.id.userName3p, user);
        type(screen, R.id.passwd3p, password);
        click(screen, R.id.ok3p);
        return screen;
    }

    @Test
    public void bindsThenSignsInWithTheThirdPartyId() {
        LoginOrRegister3PActivity_ bind = submit(false, "open-1", PHONE, "secret12");
        assertTrue(bind.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        // Clears the saved account to an all-null one, so that the user name checked below must
        // come from this sign-in.
        PasswordStore.saveAccount(app, new Account(null, null, null, null, null, null));
        LoginOrRegister3PActivity_ login = submit(true, "open-1", "", "secret12");
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(PHONE, PasswordStore.getAccount(app).getUserName());
    }

    @Test
    public void refusesUnboundIdAndWrongPassword_WeiboUnavailable() throws Exception {
        // "open-2" was never bound, so signing in with it is refused and the screen stays open.
        assertFalse(submit(true, "open-2", "", "secret12").isFinishing());
        assertEquals("该第三方账号尚未绑定", toast());
        // Binding needs the account's real password; a wrong one is refused.
        assertFalse(submit(false, "open-2", PHONE, "wrong123").isFinishing());
        assertEquals("用户名或密码错误", toast());

        AppWeiboAuthActivity weibo = Robolectric.buildActivity(AppWeiboAuthActivity.class).setup().get();
        // The Weibo screen finishes during setup and shows a toast, without any sign-in.
        assertTrue(weibo.isFinishing());
        assertEquals("微博登录暂不可用", toast());
    }
}
