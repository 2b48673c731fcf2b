/*
 * Signs in one account with one boiler and drives its two timer screens. The on/off timer case
 * first checks that OK with both times equal is refused with a toast. It then sets an on time of
 * 07:00 on the first five days and an off time of 22:30, saves, and checks that a new screen reads
 * those back. The countdown case checks that OK with no time set leaves the simulated boiler's
 * "902" reading at "00", and that a 1:30 countdown turns the screen to its running state. It then
 * checks that a new screen, opened after the first is destroyed, still shows the countdown
 * running, and that cancel brings both the reading and the screen back.
 */
package com.talvefen.dongyuan.bigualu.timers;

import static com.talvefen.dongyuan.bigualu.TestSupport.click;
import static com.talvefen.dongyuan.bigualu.TestSupport.idle;
import static com.talvefen.dongyuan.bigualu.TestSupport.start;
import static com.talvefen.dongyuan.bigualu.TestSupport.string;
import static com.talvefen.dongyuan.bigualu.TestSupport.text;
import static com.talvefen.dongyuan.bigualu.TestSupport.toast;
import static com.talvefen.dongyuan.bigualu.timers.Screens.device;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.dongyuan.bigualu.ui.activity.DaojishiActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.DingshiActivity_;
import com.talvefen.dongyuan.bigualu.ui.widget.TimerView;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.hardware.SimulatedBoiler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SocketTimersTest {
    private static final String ID = "sock-1";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        TestSupport.register("13900000051", "secret51");
        TestSupport.login("13900000051", "secret51");
        TestSupport.addDevice(ID, "客厅壁挂炉");
        TestSupport.bindPushService();
    }

    private DingshiActivity_ dingshi() {
        // Each call starts a new activity, so the second screen can only show what was saved, not
        // what the first one held.
        return start(DingshiActivity_.class, DingshiActivity_.fromContext(app).withSocketDevice(device(ID)).get());
    }

    private ActivityController<DaojishiActivity_> daojishi() {
        // The screen is kept as a controller so the first one can be taken through its full
        // teardown later.
        ActivityController<DaojishiActivity_> c = Robolectric.buildActivity(DaojishiActivity_.class,
                DaojishiActivity_.intentBuilder(app).socketDevice(device(ID)).get()).setup();
        idle();
        return c;
    }

    private static void setTime(TimerView timer, int hour, int minute) {
        timer.findViewById(R.id.widget_timer_time).performClick();
        // Tapping the timer's time view opens a TimePickerDialog, and its positive button commits
        // the time set here.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String title(Activity a) {
        return text(a.getWindow().getDecorView(), R.id.header_title);
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void socketTimerRefusesEqualTimesAndSavesWhatReloads() {
        DingshiActivity_ screen = dingshi();
        assertEquals(app.getString(R.string.item_dingshi), title(screen));
        // Left untouched, both timers show the same time, which is refused and keeps the screen
        // open.
        click(screen, R.id.dingshiOK);
        assertEquals(string(R.string.dingshi_time_same), toast());
        assertFalse(screen.isFinishing());

        TimerView on = (TimerView) screen.findViewById(R.id.dingshiKai);
        setTime(on, 7, 0);
        // Only the on timer is switched on, so the off timer reads back as off.
        on.findViewById(R.id.widget_timer_switch).performClick();
        ViewGroup week = (ViewGroup) on.findViewById(R.id.widget_timer_week);
        // Marks the first five day buttons, which read back as "1111100", one character per day.
        for (int day = 0; day < 5; day++) {
            week.getChildAt(day).performClick();
        }
        setTime((TimerView) screen.findViewById(R.id.dingshiGuan), 22, 30);
        click(screen, R.id.dingshiOK);
        assertTrue(screen.isFinishing());

        DingshiActivity_ again = dingshi();
        on = (TimerView) again.findViewById(R.id.dingshiKai);
        TimerView off = (TimerView) again.findViewById(R.id.dingshiGuan);
        assertEquals("07:00", on.getTime());
        assertTrue(on.isTimerOn());
        assertEquals("1111100", on.getWeek());
        assertEquals("22:30", off.getTime());
        assertFalse(off.isTimerOn());
    }

    @Test
    public void countdownRefusesZeroRunsFromTheBoilersAnswerAndCancels() {
        ActivityController<DaojishiActivity_> first = daojishi();
        DaojishiActivity_ screen = first.get();
        assertEquals(app.getString(R.string.item_daojishi), title(screen));
        click(screen, R.id.daojishiOK);
        // With no countdown set, OK leaves the simulated boiler's reading at "00".
        assertEquals("00", SimulatedBoiler.getSensorData(app, ID, "902"));

        TimePicker picker = (TimePicker) screen.findViewById(R.id.daojishiTimePicker);
        picker.setHour(1);
        picker.setMinute(30);
        // The switch is turned on before OK; together they start a 1 h 30 min countdown.
        click(screen, R.id.daojishiSwitch);
        click(screen, R.id.daojishiOK);
        assertEquals(app.getString(R.string.item_daojishi_on), title(screen));
        assertTrue(shown(screen, R.id.daojishiProgress) && shown(screen, R.id.daojishiCancel));
        // While running, the picker and OK are hidden and the progress and cancel views are shown
        // instead.
        assertFalse(shown(screen, R.id.daojishiTimePicker) || shown(screen, R.id.daojishiOK));
        // With this instance destroyed, the running state the next screen shows has to come from
        // the boiler.
        first.pause().stop().destroy();

        // coming back, the boiler still counts down
        DaojishiActivity_ again = daojishi().get();
        assertEquals(app.getString(R.string.item_daojishi_on), title(again));
        assertTrue(shown(again, R.id.daojishiProgress));
        click(again, R.id.daojishiCancel);
        // Cancel puts the reading back to "00" and the screen back to choosing a time.
        assertEquals("00", SimulatedBoiler.getSensorData(app, ID, "902"));
        assertEquals(app.getString(R.string.item_daojishi), title(again));
        assertTrue(shown(again, R.id.daojishiTimePicker) && shown(again, R.id.daojishiOK));
        assertFalse(shown(again, R.id.daojishiProgress) || shown(again, R.id.daojishiCancel));
    }
}
