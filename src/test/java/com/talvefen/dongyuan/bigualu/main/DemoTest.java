/*
 * Presses the demo screen's buttons against the SDK. The tests cover login with a wrong and then a
 * right password, a password change, and user and device queries that report only through the
 * TalvefenSDK log. They also cover push start and stop, which are reported by toast. A second test
 * checks that the push buttons show nothing when pressed before the service connects.
 */
package com.talvefen.dongyuan.bigualu.main;

import static com.talvefen.dongyuan.bigualu.TestSupport.idle;
import static com.talvefen.dongyuan.bigualu.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.dongyuan.bigualu.ui.activity.DemoActivity_;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DemoTest {

    /**
     * True if any TalvefenSDK log message contains the text; the query buttons report only there.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalvefenSDK")) if (item.msg.contains(text)) return true;
        return false;
    }

    @Test
    public void demoCallsAnswerFromTheSdk() {
        Screens.account("13900000061", "d1", "客厅");
        DemoActivity_ demo = start(DemoActivity_.class, new Intent(RuntimeEnvironment.getApplication(), DemoActivity_.class));
        ((EditText) demo.findViewById(R.id.userId)).setText("13900000061");
        ((EditText) demo.findViewById(R.id.passwd)).setText("wrong");
        demo.findViewById(R.id.login).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("20101"));
        ((EditText) demo.findViewById(R.id.passwd)).setText("secret1");
        demo.findViewById(R.id.login).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录成功"));
        ((EditText) demo.findViewById(R.id.newPasswd)).setText("secret2");
        demo.findViewById(R.id.changpwd).performClick();
        idle();
        // Logging in with the new password confirms that the change took effect.
        TestSupport.login("13900000061", "secret2");

        demo.findViewById(R.id.getUserInfo).performClick();
        idle();
        assertTrue(logged("User 13900000061"));
        demo.findViewById(R.id.listDevice).performClick();
        idle();
        assertTrue(logged("Device d1 title=客厅"));

        demo.findViewById(R.id.pushStart).performClick();
        idle();
        assertEquals("onConnected", ShadowToast.getTextOfLatestToast());
        demo.findViewById(R.id.pushStop).performClick();
        idle();
        assertEquals("onClose", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushButtonsDoNothingBeforeTheServiceConnects() {
        // No account and no idle before the taps, so the push service has not connected when the
        // buttons are pressed.
        DemoActivity_ demo = start(DemoActivity_.class, new Intent(RuntimeEnvironment.getApplication(), DemoActivity_.class));
        demo.findViewById(R.id.pushStart).performClick();
        demo.findViewById(R.id.pushStop).performClick();
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
