/*
 * Helpers that reach and read the device list the way a user does. account sets up the
 * registration, login and devices before anything is shown. launch then starts the splash, takes
 * the intent it fired and builds MainActivity_ from it, so the list sees exactly what the splash
 * passes on. next checks and returns an activity's next started intent. rows and row read the list
 * through its adapter, and pull feeds a downward drag as raw touch events.
 */
package com.talvefen.dongyuan.bigualu.main;

import static com.talvefen.dongyuan.bigualu.TestSupport.idle;
import static com.talvefen.dongyuan.bigualu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.dongyuan.bigualu.ui.activity.MainActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.SplashActivity;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The device list screens as a user reaches and sees them. */
final class Screens {
    private Screens() {
    }

    /** A signed-in account with the given devices (id, title pairs). */
    static void account(String phone, String... devices) {
        TestSupport.register(phone, "secret1");
        TestSupport.login(phone, "secret1");
        // Devices come as id, title pairs: ("d1","客厅","d2","卧室") adds d1 then d2. An odd count
        // throws ArrayIndexOutOfBoundsException on the last id.
        for (int i = 0; i < devices.length; i += 2) TestSupport.addDevice(devices[i], devices[i + 1]);
        // The push service is bound after the devices exist, just before any screen starts.
        TestSupport.bindPushService();
    }

    /** The app started from its launcher: the splash routes a saved account to the device list. */
    static ActivityController<MainActivity_> launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idle runs the work the list posted, so its rows are loaded before callers read them.
        ActivityController<MainActivity_> c = Robolectric.buildActivity(MainActivity_.class, next(splash, MainActivity_.class)).setup();
        idle();
        return c;
    }

    static Intent next(Activity from, Class<?> type) {
        // The shadow hands out each started intent once, so a second call does not see the same
        // start. With no start left it returns null and the next line throws.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The rows' texts: title | label | state. */
    static List<String> rows(Activity main) {
        ListView list = main.findViewById(R.id.deviceListView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row from its current data instead
            // of reusing a shown one.
            View row = list.getAdapter().getView(i, null, list);
            // A row reads like "客厅|设备1:d1|在线".
            out.add(text(row, R.id.deviceItemLabelTitle) + "|" + text(row, R.id.deviceItemLabelID) + "|" + text(row, R.id.deviceItemStatus));
        }
        return out;
    }

    static View row(Activity main, int position) {
        ListView list = main.findViewById(R.id.deviceListView);
        return list.getAdapter().getView(position, null, list);
    }

    /** A finger pulling the view down far enough to refresh. */
    static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        // Touch-down at y 0, a small move, then a pull to 300 pixels held through release, with
        // the events 50 ms apart at x 100.
        float[] ys = {0, 20, 300, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0);
            v.dispatchTouchEvent(e);
            // Each event goes back to the pool once dispatched.
            e.recycle();
        }
        // This lets the refresh that the release started finish before the caller reads rows.
        idle();
    }
}
