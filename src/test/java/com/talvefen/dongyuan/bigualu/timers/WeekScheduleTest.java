/*
 * Drives the day-schedule screen of a boiler with flag 4 and the screens it opens to auto-fill,
 * insert, edit and delete time segments. A day is shown as numbered rows, each with a start, an
 * end and a temperature. rows joins them in the same "no start-end temp;" form as TWO and FOUR, so
 * a whole day compares as one string. Sub-screens are started through Screens.child, which sends
 * their extras through a parcel, and each is left with TestSupport.back before its opener is read
 * again. Stored schedules are checked by opening a new screen, and some cases first write Monday's
 * schedule into the boiler through DeviceController.
 */
package com.talvefen.dongyuan.bigualu.timers;

import static com.talvefen.dongyuan.bigualu.TestSupport.back;
import static com.talvefen.dongyuan.bigualu.TestSupport.click;
import static com.talvefen.dongyuan.bigualu.TestSupport.idle;
import static com.talvefen.dongyuan.bigualu.TestSupport.start;
import static com.talvefen.dongyuan.bigualu.TestSupport.string;
import static com.talvefen.dongyuan.bigualu.TestSupport.text;
import static com.talvefen.dongyuan.bigualu.TestSupport.toast;
import static com.talvefen.dongyuan.bigualu.timers.Screens.child;
import static com.talvefen.dongyuan.bigualu.timers.Screens.device;
import static com.talvefen.dongyuan.bigualu.timers.Screens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.ListView;

import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.control.DeviceController;
import com.talvefen.dongyuan.bigualu.ui.activity.TimerAdd1Activity_;
import com.talvefen.dongyuan.bigualu.ui.activity.TimerAddActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.TimerAutoActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.TimerDelActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.TimerEditActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.TimerP4Activity_;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeekScheduleTest {
    private static final String ID = "p4-1";
    /**
     * Two halves split at 12:00, both at 45, with the last segment ending at 23:59.
     */
    private static final String TWO = "1 00:00-12:00 45;2 12:00-23:59 45;";
    /**
     * Four quarters split at 06:00, 12:00 and 18:00: what an unchanged day loads as.
     */
    private static final String FOUR = "1 00:00-06:00 45;2 06:00-12:00 45;3 12:00-18:00 45;4 18:00-23:59 45;";

    @Before
    public void bind() {
        // Only the push service is bound before each case; no case here registers or logs in.
        TestSupport.bindPushService();
    }

    private TimerP4Activity_ open(SocketDevice d) {
        return start(TimerP4Activity_.class,
                TimerP4Activity_.intentBuilder(RuntimeEnvironment.getApplication()).withSocketDevice(d).get());
    }

    /** Stores Monday's schedule in the boiler through the app's controller. */
    private void storeMonday(String times, String temps) {
        // The payload is "1;1;" followed by the times and the temperatures, separated by
        // semicolons. storeMonday("48", "0") sends "1;1;48;0".
        DeviceController.getInstance(RuntimeEnvironment.getApplication()).sendCommand(7, ID, "1;1;" + times + ";" + temps);
        idle();
    }

    private static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    private static String rows(Activity p4) {
        ListView lv = list(p4, R.id.lstTimerP4);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            android.view.View v = lv.getAdapter().getView(i, null, lv);
            // A row reads like "1 00:00-06:00 45;".
            b.append(text(v, R.id.txtTimerNo)).append(' ').append(text(v, R.id.txtTimerStart)).append('-')
                    .append(text(v, R.id.txtTimerEnd)).append(' ').append(text(v, R.id.txtTemp)).append(';');
        }
        return b.toString();
    }

    private static void tapRow(Activity a, int listId, int rowId, int position) {
        ListView lv = list(a, listId);
        // The click goes to the given view inside a freshly built row, and then posted work is
        // run.
        lv.getAdapter().getView(position, null, lv).findViewById(rowId).performClick();
        idle();
    }

    private static int color(Activity a, int buttonId) {
        // The selected day's button shows white text and the others show p4_week_color.
        return ((Button) a.findViewById(buttonId)).getCurrentTextColor();
    }

    @Test
    public void loadsTheWeekSwitchesDaysAutoFillsAndSavesWhatReloads() {
        TimerP4Activity_ p4 = open(device(ID));
        assertEquals(FOUR, rows(p4));

        click(p4, R.id.btnWeek6);
        // Day 6 is now selected and day 1 no longer is.
        assertEquals(p4.getResources().getColor(R.color.white), color(p4, R.id.btnWeek6));
        assertEquals(p4.getResources().getColor(R.color.p4_week_color), color(p4, R.id.btnWeek1));
        click(p4, R.id.btnTimerAuto);
        TimerAutoActivity_ auto = child(p4, TimerAutoActivity_.class);
        // Asking for two segments splits the day into equal halves, which gives TWO.
        pick(auto, R.id.numberPicker, "2");
        click(auto, R.id.btnSure);
        back(auto, p4, 1);
        assertEquals(TWO, rows(p4));
        // Day 1 still has its four segments, since auto-fill changed only the selected day.
        click(p4, R.id.btnWeek1);
        assertEquals(FOUR, rows(p4));

        click(p4, R.id.btnTimerSave);
        assertEquals(string(R.string.time_save_msg), toast());
        assertTrue(p4.isFinishing());
        // A new screen shows four segments for day 1 and two for day 6, so save stored every
        // changed day, not only the one shown.
        TimerP4Activity_ again = open(device(ID));
        assertEquals(FOUR, rows(again));
        click(again, R.id.btnWeek6);
        assertEquals(TWO, rows(again));
    }

    @Test
    public void insertsEditsAndDeletesSegmentsWithinTheirBounds() {
        TimerP4Activity_ p4 = open(device(ID));
        assertEquals(FOUR, rows(p4));

        // insert after segment 3: it must end after 18:00 and before 23:59
        click(p4, R.id.btnTimerAdd);
        // Inserting after segment 3 makes the new segment start where segment 3 ends, at 18:00.
        TimerAdd1Activity_ where = child(p4, TimerAdd1Activity_.class);
        pick(where, R.id.numberPicker, "3");
        click(where, R.id.btnSure);
        TimerAddActivity_ add = child(where, TimerAddActivity_.class);
        assertEquals("18:00", text(add.getWindow().getDecorView(), R.id.txtStartTime));
        pick(add, R.id.timerPicker, "18:00");
        // An end equal to the start is refused with timer_add_05.
        click(add, R.id.btnSure);
        assertEquals(string(R.string.timer_add_05), toast());
        pick(add, R.id.timerPicker, "23:59");
        // An end at the day's end, 23:59, is refused with timer_add_09.
        click(add, R.id.btnSure);
        assertEquals(string(R.string.timer_add_09), toast());
        pick(add, R.id.timerPicker, "20:00");
        pick(add, R.id.tempPicker, "50℃");
        // 20:00 at 50℃ is accepted. The new segment becomes 4, 18:00-20:00, and the old segment 4
        // becomes 5, starting at 20:00.
        click(add, R.id.btnSure);
        // The result passes back through the position picker before reaching the day screen.
        back(add, where, 2);
        back(where, p4, 1);
        assertEquals("1 00:00-06:00 45;2 06:00-12:00 45;3 12:00-18:00 45;4 18:00-20:00 50;5 20:00-23:59 45;", rows(p4));

        // edit segment 2: it must end after 06:00 and before segment 3 ends (18:00)
        tapRow(p4, R.id.lstTimerP4, R.id.timerItemRootView, 1);
        TimerEditActivity_ edit = child(p4, TimerEditActivity_.class);
        assertEquals("时段2", text(edit.getWindow().getDecorView(), R.id.header_title));
        pick(edit, R.id.timerPicker, "18:00");
        // 18:00 equals segment 3's end and is refused with timer_add_10.
        click(edit, R.id.btnSure);
        assertEquals(string(R.string.timer_add_10), toast());
        pick(edit, R.id.timerPicker, "06:00");
        // 06:00 equals segment 2's own start and is refused with timer_add_05.
        click(edit, R.id.btnSure);
        assertEquals(string(R.string.timer_add_05), toast());
        pick(edit, R.id.timerPicker, "15:00");
        pick(edit, R.id.tempPicker, "55℃");
        // Ending segment 2 at 15:00 moves segment 3's start to 15:00 as well.
        click(edit, R.id.btnSure);
        back(edit, p4, 1);
        assertEquals("1 00:00-06:00 45;2 06:00-15:00 55;3 15:00-18:00 45;4 18:00-20:00 50;5 20:00-23:59 45;", rows(p4));

        // delete segments 2 and 4; the first and last cannot be marked
        click(p4, R.id.btnTimerDel);
        TimerDelActivity_ del = child(p4, TimerDelActivity_.class);
        // Confirming with nothing marked is refused with timer_del_msg02.
        click(del, R.id.btnSure);
        assertEquals(string(R.string.timer_del_msg02), toast());
        for (int row : new int[]{0, 1, 3, 4}) {
            // Rows 0 and 4 are the first and last segments, whose taps mark nothing, so only
            // segments 2 and 4 are deleted.
            tapRow(del, R.id.lstTimerView, R.id.imgStatus, row);
        }
        click(del, R.id.btnSure);
        back(del, p4, 1);
        // Each deleted span goes to the segment after it. 06:00-15:00 joins 15:00-18:00 at 45℃,
        // 18:00-20:00 joins 20:00-23:59, and the remaining segments are renumbered 1 to 3.
        assertEquals("1 00:00-06:00 45;2 06:00-18:00 45;3 18:00-23:59 45;", rows(p4));
    }

    @Test
    public void offlineDeviceAndFullDayAreRefused() {
        SocketDevice offline = device(ID);
        // Setting online to "0" marks the device offline for this screen only.
        offline.setOnline("0");
        TimerP4Activity_ p4 = open(offline);
        click(p4, R.id.btnWeek2);
        // Switching the day is refused with device_offline, and day 1 stays selected.
        assertEquals(string(R.string.device_offline), toast());
        assertEquals(p4.getResources().getColor(R.color.white), color(p4, R.id.btnWeek1));
        click(p4, R.id.btnTimerAuto);
        // No auto-fill screen was started while offline.
        assertNull(shadowOf(p4).getNextStartedActivity());

        // Eight times and eight temperatures; with this day stored, adding a segment is refused
        // with timer_add_04.
        storeMonday("06,12,18,24,30,36,42,48", "45,45,45,45,45,45,45,45");
        p4 = open(device(ID));
        click(p4, R.id.btnTimerAdd);
        assertEquals(string(R.string.timer_add_04), toast());
        assertNull(shadowOf(p4).getNextStartedActivity());
    }

    @Test
    public void aDayWithoutStatusesIsSkippedAndOneWithAZeroStatusSavesWhole() {
        // the boiler's reply ends after Monday's times
        DeviceController.getInstance(RuntimeEnvironment.getApplication()).sendCommand(7, ID, "1;1;48");
        idle();
        // With no temperatures after the times, the day opens with no rows.
        assertEquals("", rows(open(device(ID))));

        storeMonday("48", "0");
        TimerP4Activity_ p4 = open(device(ID));
        // One time of 48 with temperature 0 makes a single segment for the whole day, 00:00-23:59.
        assertEquals("1 00:00-23:59 0;", rows(p4));
        click(p4, R.id.btnTimerSave);
        // Saving keeps the zero-temperature segment whole on reload.
        assertEquals("1 00:00-23:59 0;", rows(open(device(ID))));
    }
}
