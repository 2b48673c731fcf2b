package com.talvefen.dongyuan.bigualu.timers;

import static com.talvefen.dongyuan.bigualu.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.widget.NumberPicker;

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;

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

    /** Turns the picker to the entry showing label. */
    static void pick(Activity a, int id, String label) {
        NumberPicker picker = (NumberPicker) a.findViewById(id);
        int old = picker.getValue();
        int value = java.util.Arrays.asList(picker.getDisplayedValues()).indexOf(label) + picker.getMinValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }
}
