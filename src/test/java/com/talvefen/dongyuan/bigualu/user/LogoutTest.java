/*
 * Follows one logout from start to finish. A registered and signed-in account with the push
 * service bound launches the splash screen, which forwards to the main screen. Logout goes through
 * the menu item and the confirm dialog, after which the main screen must close and open the login
 * screen. A second splash launch must then go to the login screen too, which shows that the saved
 * session was cleared and not just left on screen.
 */
package com.talvefen.dongyuan.bigualu.user;

import static com.talvefen.dongyuan.bigualu.TestSupport.click;
import static com.talvefen.dongyuan.bigualu.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.dongyuan.bigualu.ui.activity.LoginActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.MainActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.SplashActivity;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class LogoutTest extends UserTestBase {

    @Test
    public void logoutReturnsToLoginAndTheSessionIsGoneAtNextStart() {
        TestSupport.register(PHONE, "secret12");
        TestSupport.login(PHONE, "secret12");
        TestSupport.bindPushService();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With a saved session, the splash screen starts MainActivity_, and that same intent is
        // used to start the main screen here.
        MainActivity_ main = start(MainActivity_.class, shadowOf(splash).getNextStartedActivity());

        click(main, R.id.menuLogout);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued work, so the logout started by the positive button has finished before
        // the checks.
        TestSupport.idle();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen may route after queued work, so the looper is run before reading its
        // next activity.
        TestSupport.idle();
        assertEquals(LoginActivity_.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
