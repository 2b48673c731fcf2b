package com.talvefen.dongyuan.bigualu.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.TestSupport;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts screens and reads what they show; ToastUtil toasts from a worker thread, so toast() waits. */
@RunWith(RobolectricTestRunner.class)
abstract class UserTestBase {
    static final String PHONE = "13800138001";

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The latest toast's text, waiting (up to a second) for one shown by ToastUtil's worker thread. */
    static String toast() throws InterruptedException {
        int shown = ShadowToast.shownToastCount();
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == shown; i++) {
            Thread.sleep(5);
            TestSupport.idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
