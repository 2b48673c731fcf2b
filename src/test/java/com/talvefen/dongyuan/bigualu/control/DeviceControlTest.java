/*
 * Drives the boiler control screen against a simulated boiler, checking that taps on its three
 * tabs reach the boiler's status fields and that the screen redraws from the status it receives.
 * Each test starts with a fresh sign-in and one device. Helpers open the screen with the
 * simulator's current status string, then read single comma-separated status fields back to see
 * what a tap sent. Popups are found as the latest popup shown, so each popup helper acts on
 * whichever one the last click opened. Further tests cover refusals while offline, off or in
 * summer, pause and resume, rotation and the side menu.
 */
package com.talvefen.dongyuan.bigualu.control;

import static com.talvefen.dongyuan.bigualu.TestSupport.idle;
import static com.talvefen.dongyuan.bigualu.TestSupport.string;
import static com.talvefen.dongyuan.bigualu.TestSupport.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.ui.activity.DeviceControlActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.FaultActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.MainActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.MaintainActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.OperationActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.TimerP4Activity_;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.hardware.HardwareCmd;
import com.talvefen.sdk.hardware.SimulatedBoiler;
import com.talvefen.sdk.service.PushBinder;
import com.talvefen.sdk.service.PushService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest {
    /**
     * One device id, used both for the account's device and for every simulator query.
     */
    private static final String ID = "c1";
    /**
     * The activity under test; start, the side-menu test and the rotation test each reassign it.
     */
    private Activity screen;

    /**
     * Runs before each test so that the screen has an account, a device c1 and a bound push
     * service to talk through.
     */
    @Before
    public void signIn() {
        TestSupport.register("13900000001", "secret1");
        TestSupport.login("13900000001", "secret1");
        TestSupport.addDevice(ID, "客厅壁挂炉");
        TestSupport.bindPushService();
    }

    /**
     * Builds the device as the list would hand it over, with the given online flag and the
     * simulator's current status as S00, and starts the control screen with it in the intent.
     */
    private ActivityController<DeviceControlActivity_> open(String online) {
        SocketDevice d = new SocketDevice();
        d.setId(ID);
        d.setTitle("客厅壁挂炉");
        d.setOnline(online);
        d.setS00(SimulatedBoiler.getStatus(RuntimeEnvironment.getApplication(), ID));
        return start(DeviceControlActivity_.intent(RuntimeEnvironment.getApplication()).socketDevice(d).get());
    }

    /**
     * Sets the activity up to resumed, then drains pending work so that views already show the
     * status when assertions run.
     */
    private ActivityController<DeviceControlActivity_> start(Intent intent) {
        ActivityController<DeviceControlActivity_> c = Robolectric.buildActivity(DeviceControlActivity_.class, intent).setup();
        idle();
        screen = c.get();
        return c;
    }

    private View view(int id) {
        return screen.findViewById(id);
    }

    private String text(int id) {
        return TestSupport.text(screen.getWindow().getDecorView(), id);
    }

    private void click(int id) {
        TestSupport.click(screen, id);
    }

    /**
     * The bottom bar's children are tapped by position: 0 is the thermostat tab, 1 the pattern
     * tab, 2 the settings tab.
     */
    private void tab(int index) {
        ((ViewGroup) view(R.id.main_bottom_tablayout)).getChildAt(index).performClick();
        idle();
    }

    /**
     * The most recently shown popup anywhere in the app, which is the one the last click opened.
     */
    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private String popupText(int id) {
        return TestSupport.text(popup().getContentView(), id);
    }

    private void popupClick(int id) {
        popup().getContentView().findViewById(id).performClick();
        idle();
    }

    /** The back key on the open popup; it closes, and the screen behind is no longer dimmed. */
    private void popupBack() {
        View root = popup().getContentView().getRootView();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(popup().isShowing());
        assertEquals(1f, screen.getWindow().getAttributes().alpha, 0);
    }

    /** Turns the open popup's picker to the entry showing label, as a finger would. */
    private void pick(String label) {
        NumberPicker picker = (NumberPicker) popup().getContentView().findViewById(R.id.numberPicker);
        int old = picker.getValue();
        // Picker values here are one-based: the label's position in the displayed list plus one,
        // so a label at position 0 gives value 1, and an unknown label gives -1 + 1 = 0.
        int value = java.util.Arrays.asList(picker.getDisplayedValues()).indexOf(label) + 1;
        picker.setValue(value);
        // setValue does not notify the listener, so the listener is called by hand with the old
        // and new values, as a swipe would deliver them.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    private String shownInPicker() {
        NumberPicker picker = (NumberPicker) popup().getContentView().findViewById(R.id.numberPicker);
        // The same one-based mapping as pick, read the other way.
        return picker.getDisplayedValues()[picker.getValue() - 1];
    }

    private int drawn(int id) {
        // The resource id the view's background was created from, so icons and selectors can be
        // compared by id.
        return shadowOf(view(id).getBackground()).getCreatedFromResId();
    }

    private String boiler(int field) {
        // The tests read field 0 as power, 1 as season (1 summer, 2 winter), 2 as the room
        // set-point, 6 as hot water, 7 as heating and 9 as the pattern.
        return SimulatedBoiler.getStatus(RuntimeEnvironment.getApplication(), ID).split(",")[field];
    }

    private String history() {
        // Compared only before and after an OK, so a command that leaves a value unchanged still
        // shows up as sent.
        return SimulatedBoiler.getHistory(RuntimeEnvironment.getApplication(), ID, 1);
    }

    private void refused(int id, int message) {
        // The toast reported for tapping the control with this id must be the given string
        // resource.
        assertEquals(string(message), toastOf(screen, id));
    }

    /** Taps the device's row in the list. */
    private void openFromList(MainActivity_ main) {
        ListView list = (ListView) main.findViewById(R.id.deviceListView);
        list.getChildAt(0).findViewById(R.id.deviceItemRootView).performClick();
        // The row only starts the control activity by intent; the intent is captured from the
        // shadow and run by start.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceControlActivity_.class.getName(), started.getComponent().getClassName());
        start(started);
    }

    @Test
    public void tappingTheDeviceInTheListOpensItsControlWithThreeTabsAndItsStatus() {
        MainActivity_ main = Robolectric.setupActivity(MainActivity_.class);
        idle();
        openFromList(main);

        ViewGroup tabs = (ViewGroup) view(R.id.main_bottom_tablayout);
        // The bar and the pager must agree: three tabs, three pages.
        assertEquals(3, tabs.getChildCount());
        assertEquals(3, ((android.support.v4.view.ViewPager) view(R.id.tab_pager)).getAdapter().getCount());
        // default boiler: on, winter, heating 60 (water now 45), flame 2, fan and pump on, radiator
        assertEquals(string(R.string.tab_main_lab_status01), text(R.id.txtRoomModel));
        assertEquals("60", text(R.id.txtSetTemp));
        assertEquals("45", text(R.id.txtRoomTemp));
        assertEquals(string(R.string.tab_main_lab_heatingsettemp), text(R.id.setting_temp_tv));
        assertEquals(R.drawable.btn_switch_on_selector, drawn(R.id.btnSwitch));
        assertEquals(R.drawable.btn_winter_on_selector, drawn(R.id.btnWinter));
        assertEquals(R.drawable.main_icon_fire_lv2_selected, drawn(R.id.imgStatus03));
        assertEquals(R.drawable.fengji, drawn(R.id.imgStatus05));
        assertEquals(R.drawable.shuibeng, drawn(R.id.imgStatus02));
        assertEquals(R.drawable.sanrepian, drawn(R.id.imgStatus01));
        assertEquals(R.drawable.fangdong_n, drawn(R.id.imgStatus06));
        // the other tabs know the status too
        tab(2);
        click(R.id.bathroom_temp_btn);
        // The settings tab's hot-water picker opens at the default 50.
        assertEquals("50℃", shownInPicker());
    }

    @Test
    public void thermostatTabSwitchesPowerSeasonAndSetPointsOnTheBoiler() {
        open("1");
        // power off: the confirm popup's Cancel closes it and sends nothing, OK switches off
        click(R.id.btnSwitch);
        // Kept so that this popup can be checked after Cancel, since popup() would by then return
        // whatever shows next.
        PopupWindow confirm = popup();
        assertEquals(string(R.string.confirm_msg1), popupText(R.id.confirm_msg_tv));
        popupClick(R.id.cancel_btn);
        assertFalse(confirm.isShowing());
        assertEquals("1", boiler(0));
        click(R.id.btnSwitch);
        popupClick(R.id.ok_btn);
        assertEquals("0", boiler(0));
        assertEquals(string(R.string.tab_main_lab_status10), text(R.id.txtRoomModel));
        assertEquals(R.drawable.btn_switch_off_selector, drawn(R.id.btnSwitch));
        assertEquals(R.drawable.huoyan_n, drawn(R.id.imgStatus03));
        assertEquals(R.drawable.fengji_n, drawn(R.id.imgStatus05));
        // Now off, the same button asks a different question, to switch back on.
        click(R.id.btnSwitch);
        assertEquals(string(R.string.confirm_msg), popupText(R.id.confirm_msg_tv));
        popupClick(R.id.ok_btn);
        assertEquals("1", boiler(0));

        // summer: hot water only; its set-point goes as a number
        click(R.id.btnSummer);
        assertEquals(string(R.string.confirm_msg3), popupText(R.id.confirm_msg_tv));
        popupClick(R.id.ok_btn);
        assertEquals("1", boiler(1));
        assertEquals(string(R.string.tab_main_lab_status04), text(R.id.txtRoomModel));
        assertEquals(string(R.string.tab_main_lab_bathroomsettemp), text(R.id.setting_temp_tv));
        assertEquals(R.drawable.btn_summer_on_selector, drawn(R.id.btnSummer));
        // In summer the set-point row opens the hot-water picker, so its OK is the bathroom one
        // and the value lands in field 6.
        click(R.id.set_temp_rl);
        assertEquals("50℃", shownInPicker());
        pick("55℃");
        popupClick(R.id.bathroom_ok_btn);
        assertEquals("55", boiler(6));
        assertEquals("55", text(R.id.txtSetTemp));
        // a cancelled turn leaves the value to send as it was
        click(R.id.set_temp_rl);
        pick("58℃");
        popupClick(R.id.bathroom_cancel_btn);
        click(R.id.set_temp_rl);
        assertEquals("55℃", shownInPicker());
        // The value stays 55, so only the history shows that OK still sent a command after the
        // cancelled turn.
        String before = history();
        popupClick(R.id.bathroom_ok_btn);
        assertNotEquals(before, history());

        // winter: heating water 30..80
        click(R.id.btnWinter);
        popupClick(R.id.ok_btn);
        assertEquals("2", boiler(1));
        // In winter the same row opens the heating picker, whose value lands in field 7.
        click(R.id.set_temp_rl);
        pick("70℃");
        popupClick(R.id.heating_ok_btn);
        assertEquals("70", boiler(7));
        assertEquals("70", text(R.id.txtSetTemp));
        click(R.id.set_temp_rl);
        popupClick(R.id.heating_cancel_btn);
        click(R.id.set_temp_rl);
        before = history();
        popupClick(R.id.heating_ok_btn);
        assertNotEquals(before, history());

        // a boiler in room mode reports it: room set-point 5..30
        DeviceControlActivity_ a = (DeviceControlActivity_) screen;
        // A status report delivered straight to the screen's listener; the screen switches to room
        // mode and shows field 2, 20, as the set-point.
        a.onHardwareCmd(new HardwareCmd(ID, "00", "2", "1,2,20,18,45,40,55,70,1,05,1,0,1,1,1,0,0,0,0,0,0,0"));
        assertEquals(string(R.string.tab_pattem_temp), text(R.id.txtRoomModel));
        assertEquals("20", text(R.id.txtSetTemp));
        assertEquals(R.drawable.dinuan, drawn(R.id.imgStatus01));
        // In room mode the row opens the room picker, and its OK writes field 2.
        click(R.id.set_temp_rl);
        pick("22℃");
        popupClick(R.id.room_temp_ok_btn);
        assertEquals("22", boiler(2));

        // a fault: its text, and the button to the maintenance page
        a.onHardwareCmd(new HardwareCmd(ID, "00", "2", "1,2,20,18,45,40,55,70,1,07,0,0,0,1,2,1,3,0,0,0,0,0"));
        assertEquals(string(R.string.main_fault03), text(R.id.txtRoomModel));
        assertEquals(R.drawable.fangdong, drawn(R.id.imgStatus06));
        assertEquals(View.VISIBLE, view(R.id.btnGotoFault).getVisibility());
        // The fault button leads to the maintenance page, not the fault page.
        click(R.id.btnGotoFault);
        assertEquals(MaintainActivity_.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void patternTabSwitchesPatternsAndOpensTheWeeklySchedule() {
        open("1");
        tab(1);
        // Choosing P2 asks first; OK writes 02 to field 9 and swaps the P1 and P2 backgrounds.
        click(R.id.p2_model_btn);
        assertEquals(string(R.string.tab_pattem_p2), popupText(R.id.confirm_title_tv));
        assertEquals(string(R.string.confirm_p2_msg), popupText(R.id.confirm_msg_tv));
        popupClick(R.id.ok_btn);
        assertEquals("02", boiler(9));
        assertEquals(R.drawable.xuanzhong_s, drawn(R.id.p2_model_btn));
        assertEquals(R.drawable.weixuanzhong, drawn(R.id.p1_model_btn));
        // the chosen one again: switch it off
        click(R.id.p2_ll);
        assertEquals(string(R.string.confirm_p2_close_msg), popupText(R.id.confirm_msg_tv));
        popupClick(R.id.cancel_btn);
        assertEquals("02", boiler(9));
        // The back key on the popup sends nothing either.
        click(R.id.p2_ll);
        popupBack();
        assertEquals("02", boiler(9));
        click(R.id.p2_ll);
        popupClick(R.id.ok_btn);
        assertEquals("00", boiler(9));
        assertEquals(R.drawable.weixuanzhong, drawn(R.id.p2_model_btn));

        // The P4 schedule row starts the timer screen with the device and flag 4 in the extra
        // mSocketDevice.
        click(R.id.p4_set_ll);
        Intent timers = shadowOf(screen).getNextStartedActivity();
        assertEquals(TimerP4Activity_.class.getName(), timers.getComponent().getClassName());
        SocketDevice sent = (SocketDevice) timers.getSerializableExtra("mSocketDevice");
        assertEquals(ID, sent.getId());
        assertEquals(4, sent.getFlag());
    }

    @Test
    public void settingsTabSendsAndShowsHeatingAndHotWaterSetPoints() {
        open("1");
        tab(2);
        // The settings tab has separate hot-water and heating buttons, each with its own OK and
        // Cancel.
        click(R.id.bathroom_temp_btn);
        assertEquals("50℃", shownInPicker());
        pick("45℃");
        popupClick(R.id.bathroom_ok_btn);
        assertEquals("45", boiler(6));
        click(R.id.heating_temp_btn);
        assertEquals("60℃", shownInPicker());
        pick("75℃");
        popupClick(R.id.heating_ok_btn);
        assertEquals("75", boiler(7));
        click(R.id.heating_temp_btn);
        // The heating picker reopens at the value just sent.
        assertEquals("75℃", shownInPicker());
        popupClick(R.id.heating_cancel_btn);
        click(R.id.bathroom_temp_btn);
        popupBack();
        // Back on the first tab, the winter set-point line shows the heating value sent from
        // settings.
        tab(0);
        assertEquals("75", text(R.id.txtSetTemp));
    }

    @Test
    public void controlsRefuseWhenOfflineOffOrInSummer() throws InterruptedException {
        // a boiler disconnected: the list shows it, and every control of its screen says so
        SimulatedBoiler.setOnline(RuntimeEnvironment.getApplication(), ID, false);
        MainActivity_ main = Robolectric.setupActivity(MainActivity_.class);
        idle();
        ListView list = (ListView) main.findViewById(R.id.deviceListView);
        // Row 0 is rendered afresh through the adapter, so the status comes from the current list
        // data.
        assertEquals(string(R.string.offline), TestSupport.text(list.getAdapter().getView(0, null, list), R.id.deviceItemStatus));
        openFromList(main);
        assertEquals(string(R.string.tab_main_lab_status11), text(R.id.txtRoomModel));
        refused(R.id.btnSwitch, R.string.device_offline);
        refused(R.id.btnSummer, R.string.device_offline);
        refused(R.id.set_temp_rl, R.string.device_offline);
        tab(1);
        refused(R.id.p1_model_btn, R.string.device_offline);
        tab(2);
        refused(R.id.heating_temp_btn, R.string.device_offline);
        // None of the refused taps reached the boiler: power is still on.
        assertEquals("1", boiler(0));
        // connected again: the list hears it at once
        SimulatedBoiler.setOnline(RuntimeEnvironment.getApplication(), ID, true);
        idle();
        assertEquals(string(R.string.online), TestSupport.text(list.getAdapter().getView(0, null, list), R.id.deviceItemStatus));

        // powered off: only the power button works
        open("1");
        click(R.id.btnSwitch);
        popupClick(R.id.ok_btn);
        refused(R.id.btnSummer, R.string.main_msg1);
        refused(R.id.set_temp_rl, R.string.main_msg1);
        tab(1);
        refused(R.id.p3_model_btn, R.string.main_msg1);
        tab(2);
        refused(R.id.bathroom_temp_btn, R.string.main_msg1);

        // summer: no patterns, the P4 schedule still opens
        tab(0);
        // Switches back on, then to summer, so that the pattern tab can be checked in summer.
        click(R.id.btnSwitch);
        popupClick(R.id.ok_btn);
        click(R.id.btnSummer);
        popupClick(R.id.ok_btn);
        tab(1);
        refused(R.id.p4_model_btn, R.string.main_model_msg);
        // Field 9 reads 08 in summer, and the refused tap leaves it so.
        assertEquals("08", boiler(9));
        click(R.id.p4_set_ll);
        assertEquals(TimerP4Activity_.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statusRepliesStillArriveAfterTheScreenPausesAndResumes() throws Exception {
        ActivityController<DeviceControlActivity_> c = open("1");
        // Paused first, so the change happens while the screen is not in front.
        c.pause();
        // with the push channel quiet, only the cloud's status reply can tell the change
        PushBinder.Stub.asInterface(Robolectric.setupService(PushService.class).onBind(null)).stopPush();
        // Changes the boiler behind the screen's back; after resume only the reply to the screen's
        // own status query can show 65.
        SimulatedBoiler.apply(RuntimeEnvironment.getApplication(), new HardwareCmd(ID, "04", "1", "65"));
        c.resume();
        idle();
        assertEquals("65", text(R.id.txtSetTemp));
    }

    @Test
    public void turningThePhoneKeepsTheBoilerAndItsControls() {
        ActivityController<DeviceControlActivity_> c = open("1");
        // Landscape plus a configuration change recreates the activity, so screen must point to
        // the new instance.
        RuntimeEnvironment.setQualifiers("+land");
        c.configurationChange();
        screen = c.get();
        idle();
        // The recreated screen still holds the device and can switch it off.
        click(R.id.btnSwitch);
        popupClick(R.id.ok_btn);
        assertEquals("0", boiler(0));
    }

    @Test
    public void sideMenuOpensFaultMaintainAndOperationPages() {
        MainActivity_ main = Robolectric.setupActivity(MainActivity_.class);
        idle();
        main.findViewById(R.id.menuFault).performClick();
        // Each menu item only starts an intent, which is then built into its own activity.
        screen = Robolectric.buildActivity(FaultActivity_.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(string(R.string.fault), text(R.id.header_title));
        assertEquals(R.drawable.fault_e, shadowOf(((ImageView) view(R.id.iv_fault)).getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.menuSettingMaintain).performClick();
        screen = Robolectric.buildActivity(MaintainActivity_.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(string(R.string.maintain), text(R.id.header_title));
        assertTrue(text(R.id.tv_msg1).startsWith("日常维护"));
        assertTrue(text(R.id.tv_msg2).startsWith("故障处理"));
        assertEquals(View.VISIBLE, view(R.id.tv_fig3).getVisibility());

        main.findViewById(R.id.menuOperation).performClick();
        screen = Robolectric.buildActivity(OperationActivity_.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(string(R.string.operation), text(R.id.header_title));
        // The operation page loads a bundled HTML asset into its web view.
        assertEquals("file:///android_asset/html/czsm.html", shadowOf((WebView) view(R.id.webview)).getLastLoadedUrl());
    }
}
