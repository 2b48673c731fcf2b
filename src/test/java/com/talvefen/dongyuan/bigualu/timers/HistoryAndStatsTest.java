/*
 * Signs in one account with one boiler, sends it commands through DeviceController, and opens the
 * history and statistics screens on the device that Screens.device builds. The history case sends
 * twelve temperature commands. It checks that the list shows ten a page, newest first, and that a
 * pull-up made while another account is signed in fails and leaves the same page to be asked for
 * again. It also checks that a pull-down reloads only the first page. The statistics case sends
 * one command and checks that the day and month graphs each hold one series that starts on the
 * current day or month and peaks at 1.
 */
package com.talvefen.dongyuan.bigualu.timers;

import static com.talvefen.dongyuan.bigualu.TestSupport.idle;
import static com.talvefen.dongyuan.bigualu.TestSupport.start;
import static com.talvefen.dongyuan.bigualu.TestSupport.text;
import static com.talvefen.dongyuan.bigualu.timers.Screens.device;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.Series;
import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.dongyuan.bigualu.control.DeviceController;
import com.talvefen.dongyuan.bigualu.ui.activity.JiliangtongjiActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.SocketHistoryActivity_;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HistoryAndStatsTest {
    private static final String ID = "hist-1";
    /**
     * The application context is enough for the controller and the intent builders, so no activity
     * is needed to send commands.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        TestSupport.register("13900000061", "secret61");
        TestSupport.login("13900000061", "secret61");
        TestSupport.addDevice(ID, "客厅壁挂炉");
        TestSupport.bindPushService();
    }

    /**
     * Drags from y 300 by dy in two steps 50 ms apart at x 10. A negative dy pulls up and a
     * positive one pulls down.
     */
    private static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300 + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 300 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
        idle();
    }

    private static String row(ListView lv, int i, int id) {
        return text(lv.getAdapter().getView(i, null, lv), id);
    }

    @Test
    public void historyListsTheBoilersCommandsTenAPageWithPullToRefresh() {
        DeviceController controller = DeviceController.getInstance(app);
        // This sends the values 10 to 21: twelve commands, two more than a page.
        for (int t = 10; t < 22; t++) {
            controller.sendCommand(3, ID, String.valueOf(t));
        }
        idle();
        SocketHistoryActivity_ screen = start(SocketHistoryActivity_.class,
                SocketHistoryActivity_.intent(app).socketDevice(device(ID)).get());
        ListView list = (ListView) screen.findViewById(R.id.historyListView);
        View pull = screen.findViewById(R.id.historyListPullView);
        assertEquals(10, list.getAdapter().getCount());
        // The last command sent, 21, is the first row.
        assertEquals("设置室内温度为21℃", row(list, 0, R.id.historyValue));
        assertTrue(row(list, 0, R.id.historyTime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Selecting the last loaded row puts the list at its end before the upward drag.
        list.setSelection(9);
        idle();
        // a pull-up that fails (another account signed in meanwhile) asks for the same page next time
        TestSupport.register("13900000062", "secret62");
        TestSupport.login("13900000062", "secret62");
        // The load fails under the second account, so no rows are added.
        drag(pull, -400);
        assertEquals(10, list.getAdapter().getCount());
        TestSupport.login("13900000061", "secret61");
        drag(pull, -400);
        // Back under the owner, the same pull-up now brings the remaining two. The oldest command,
        // 10℃, ends up last at index 11.
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("设置室内温度为10℃", row(list, 11, R.id.historyValue));

        list.setSelection(0);
        idle();
        drag(pull, 400);
        // The pull-down drops the second page and shows ten rows again.
        assertEquals(10, list.getAdapter().getCount());
    }

    @Test
    public void statisticsDrawTheDaysAndMonthsOnTimeOfTheBoiler() throws InterruptedException {
        // the screen reads the date between these two readings: across midnight or a month's end it is either one
        long before = System.currentTimeMillis();
        // The sent value 1 is the highest y the series must reach.
        DeviceController.getInstance(app).sendCommand(1, ID, "1");
        idle();
        Thread.sleep(20);
        JiliangtongjiActivity_ screen = start(JiliangtongjiActivity_.class,
                JiliangtongjiActivity_.intent(app).withSocketDevice(device(ID)).get());
        // Advances the main looper clock two seconds, so work the screen posted with a delay runs
        // before the graphs are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
        long after = System.currentTimeMillis();
        check((GraphView) screen.findViewById(R.id.graphDay), R.string.tongji_day, "yyyy-MM-dd", before, after);
        check((GraphView) screen.findViewById(R.id.graphMonth), R.string.tongji_month, "yyyy-MM", before, after);
    }

    private void check(GraphView graph, int title, String pattern, long before, long after) {
        assertEquals(View.VISIBLE, graph.getVisibility());
        assertEquals(app.getString(title), graph.getTitle());
        assertEquals(1, graph.getSeries().size());
        Series<?> series = graph.getSeries().get(0);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // The series' first x is taken as epoch milliseconds and formatted to a day or a month, to
        // compare with the readings taken before and after.
        String shown = format.format(new Date((long) series.getLowestValueX()));
        assertTrue(shown, shown.equals(format.format(new Date(before))) || shown.equals(format.format(new Date(after))));
        // The delta 0 demands the peak be exactly 1.0.
        assertEquals(1.0, series.getHighestValueY(), 0);
    }
}
