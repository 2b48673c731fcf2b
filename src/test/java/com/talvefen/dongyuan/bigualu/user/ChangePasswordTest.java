/*
 * Robolectric tests of the change-password screen, each starting from an account that the @Before
 * step registers and signs in with "oldpass1". open reaches the screen the way a user does,
 * through the user info screen, and submit fills the three fields and taps submit. Each test then
 * checks the newest toast and whether the screen is finishing. One test changes the password and
 * signs in with the new one on the login screen that follows; the other feeds a list of bad
 * inputs, one after another, to a single screen.
 */
package com.talvefen.dongyuan.bigualu.user;

import static com.talvefen.dongyuan.bigualu.TestSupport.click;
import static com.talvefen.dongyuan.bigualu.TestSupport.start;
import static com.talvefen.dongyuan.bigualu.TestSupport.string;
import static com.talvefen.dongyuan.bigualu.TestSupport.toast;
import static com.talvefen.dongyuan.bigualu.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.dongyuan.bigualu.ui.activity.ChangePWActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.LoginActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.MainActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.UserInfoActivity_;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ChangePasswordTest extends UserTestBase {

    @Before
    public void signIn() {
        // Runs before each test, so every test expects the old password to be "oldpass1".
        TestSupport.register(PHONE, "oldpass1");
        TestSupport.login(PHONE, "oldpass1");
    }

    /** Opened from the user info screen's right button, as the app does. */
    private ChangePWActivity_ open() {
        UserInfoActivity_ info = start(UserInfoActivity_.class, UserInfoActivity_.intent(RuntimeEnvironment.getApplication()).get());
        click(info, R.id.right);
        // Starting from the intent that the click on R.id.right actually launched, rather than
        // from a fresh one, also checks that the button leads to this screen.
        return start(ChangePWActivity_.class, shadowOf(info).getNextStartedActivity());
    }

    private void submit(ChangePWActivity_ screen, String old, String pw, String confirm) {
        type(screen, R.id.oldEdittext, old);
        type(screen, R.id.passwdEdittext, pw);
        type(screen, R.id.confirmPasswdEdittext, confirm);
        click(screen, R.id.btn_submit);
    }

    @Test
    public void changesPasswordThenSignsInWithTheNewOne() throws Exception {
        ChangePWActivity_ screen = open();
        click(screen, R.id.header_title);
        // Neither opening the screen nor tapping its title may raise a toast, so the first toast
        // seen below comes from submit.
        assertNull(toast());

        submit(screen, "oldpass1", "newpass2", "newpass2");
        // On success the screen shows the success string, finishes and starts the login screen;
        // all three are checked.
        assertEquals(string(R.string.change_password_success), toast());
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());

        // Reaching MainActivity_ with "newpass2" shows that the new password is stored, not just
        // accepted on screen.
        LoginActivity_ login = start(LoginActivity_.class, next);
        type(login, R.id.usernameEdit, PHONE);
        type(login, R.id.pwEdit, "newpass2");
        click(login, R.id.btn_login_phone_or_email);
        assertEquals(MainActivity_.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesMissingShortLongMismatchedAndWrongOldPasswords() throws Exception {
        ChangePWActivity_ screen = open();
        // Each row holds the old password, the new one, the confirmation and the expected toast.
        // "12345" (5 characters) is refused as too short, and "12345678901234567" (17) is refused
        // as too long, while "newpass2" (8) passes. The wrong-old-password message is a literal
        // string rather than a resource.
        String[][] cases = {
                {"", "newpass2", "newpass2", string(R.string.old_password_null)},
                {"oldpass1", "", "", string(R.string.password_null)},
                {"oldpass1", "12345", "12345", string(R.string.password_too_short)},
                {"oldpass1", "12345678901234567", "12345678901234567", string(R.string.password_too_long)},
                {"oldpass1", "newpass2", "newpass3", string(R.string.password_not_match)},
                {"wrongpw1", "newpass2", "newpass2", "原密码错误"},
        };
        for (String[] c : cases) {
            // The rows run in order on the same screen, so each row's toast must be the newest
            // one.
            submit(screen, c[0], c[1], c[2]);
            assertEquals(c[3], toast());
        }
        // None of the refusals may close the screen.
        assertFalse(screen.isFinishing());
    }
}
