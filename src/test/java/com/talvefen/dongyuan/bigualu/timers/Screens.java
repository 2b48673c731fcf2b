package com.talvefen.dongyuan.bigualu.timers;

import static com.talvefen.dongyuan.bigualu.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** What a finger and an eye do on the timer screens. */
final class Screens {
    private Screens() {
    }

    /** The device as the device list and control screen hand it on. */
    static SocketDevice device(String id) {
        SocketDevice d = new SocketDevice();
        d.setId(id);
        d.setTitle("客厅壁挂炉");
        d.setOnline("1");
        d.setFlag(4);
        d.setTempFlag("1");
        return d;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    /** Starts the screen the parent asked for, its extras gone through a parcel as between processes. */
    static <T extends Activity> T child(Activity parent, Class<T> type) {
        Intent i = shadowOf(parent).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), i.getComponent().getClassName());
        Parcel p = Parcel.obtain();
        i.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return start(type, copy);
    }

    /** Hands the finished child's result back to the parent for request code. */
    static void back(Activity child, Activity parent, int requestCode) {
        assertTrue(child.isFinishing());
        ShadowActivity s = shadowOf(child);
        shadowOf(parent).callOnActivityResult(requestCode, s.getResultCode(), s.getResultIntent());
        idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Turns the picker to the entry showing label. */
    static void pick(Activity a, int id, String label) {
        NumberPicker picker = (NumberPicker) a.findViewById(id);
        int old = picker.getValue();
        int value = java.util.Arrays.asList(picker.getDisplayedValues()).indexOf(label) + picker.getMinValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /** Waits for the toast (the app shows them from a worker thread). */
    static void assertToast(int res) {
        String want = RuntimeEnvironment.getApplication().getString(res);
        for (int i = 0; i < 400 && !want.equals(ShadowToast.getTextOfLatestToast()); i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertEquals(want, ShadowToast.getTextOfLatestToast());
    }
}
