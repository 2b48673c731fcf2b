/*
 * Walks through adding a boiler: the list's plus button opens a Wi-Fi scan that lists only the
 * boiler access points, picking one opens the set-up screen for a router and password, and a
 * finished set-up adds a row to the device list. Smart set-up reaches the same screen from the
 * mode choice screen. Before each flow the phone's scan results and connection are faked through
 * Robolectric shadows. Set-up finishes off the main thread, so helpers poll with sleeps and idle
 * until the screen finishes.
 */
package com.talvefen.dongyuan.bigualu.main;

import static com.talvefen.dongyuan.bigualu.TestSupport.back;
import static com.talvefen.dongyuan.bigualu.TestSupport.idle;
import static com.talvefen.dongyuan.bigualu.TestSupport.start;
import static com.talvefen.dongyuan.bigualu.TestSupport.text;
import static com.talvefen.dongyuan.bigualu.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.talvefen.dongyuan.bigualu.ui.activity.ConfigDeviceActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.ConfigDeviceChoiceActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.MainActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.ScanWifiAPListActivity_;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.util.PasswordStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    /**
     * The main screen of an account that already owns d1, launched before each test; its row 0 is
     * that device.
     */
    private MainActivity_ main;

    @Before
    public void signIn() {
        Screens.account("13900000021", "d1", "客厅");
        main = Screens.launch().get();
    }

    /** Networks around the phone, and the router it is on (null: none). */
    private static void wifi(String connectedTo, String... ssids) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = new ArrayList<>();
        // Each network's BSSID ends with its position in the list, so entries differ; all share
        // signal -50 and frequency 2412.
        for (String s : ssids) results.add(ShadowScanResult.newInstance(s, "00:00:00:00:00:0" + results.size(), "", -50, 2412));
        shadowOf(wifi).setScanResults(results);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // With null, no SSID is set on the connection info, which the screens treat as the phone
        // being on no router.
        if (connectedTo != null) shadowOf(info).setSSID(connectedTo);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** "+" on the device list, then the boiler AP at that position on the scan screen. */
    private ScanWifiAPListActivity_ scan() {
        // The header's right button is the plus; the scan screen is started for a result, so its
        // intent is read from the for-result record.
        main.findViewById(R.id.right).performClick();
        return start(ScanWifiAPListActivity_.class, shadowOf(main).getNextStartedActivityForResult().intent);
    }

    private ConfigDeviceActivity_ pick(ScanWifiAPListActivity_ scan, int position) {
        ListView aps = scan.findViewById(R.id.apListView);
        // The adapter's own view for the row is clicked, with position and id both set to
        // position.
        aps.performItemClick(aps.getAdapter().getView(position, null, aps), position, position);
        return start(ConfigDeviceActivity_.class, shadowOf(scan).getNextStartedActivityForResult().intent);
    }

    /** The mode choice screen's smart set-up. */
    private ConfigDeviceActivity_ smart(ConfigDeviceChoiceActivity_ choice) {
        choice.findViewById(R.id.smartConfig).performClick();
        return start(ConfigDeviceActivity_.class, shadowOf(choice).getNextStartedActivityForResult().intent);
    }

    private static void connect(ConfigDeviceActivity_ config) throws InterruptedException {
        ((EditText) config.findViewById(R.id.pwEdit)).setText("pass1234");
        config.findViewById(R.id.connectStart).performClick();
        waitFinish(config);
    }

    private static void waitFinish(Activity a) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart (about five seconds), running queued main-thread work
        // each round, since the result comes from another thread.
        for (int i = 0; i < 100 && !a.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void addBoilerThroughItsAp() throws Exception {
        wifi("HomeRouter", "Office", "DONGYUAN_1234", "HomeRouter", "BGL_5678");
        ScanWifiAPListActivity_ scan = scan();
        ListView aps = scan.findViewById(R.id.apListView);
        // Of the five networks, only the two boiler ones appear, in scan order.
        assertEquals(2, aps.getAdapter().getCount());
        assertEquals("DONGYUAN_1234", text(aps.getAdapter().getView(0, null, aps), R.id.ap_ssid));
        assertEquals("BGL_5678", text(aps.getAdapter().getView(1, null, aps), R.id.ap_ssid));

        ConfigDeviceActivity_ config = pick(scan, 0);
        Spinner routers = config.findViewById(R.id.ssidSpinner);
        // the router the phone is on first, then the scanned ones from the first
        assertEquals("HomeRouter", routers.getAdapter().getItem(0));
        assertEquals("Office", routers.getAdapter().getItem(1));
        // A selection is only delivered after idle, and it writes the router name into ssidTV.
        routers.setSelection(1);
        idle();
        assertEquals("Office", text(config.getWindow().getDecorView(), R.id.ssidTV));
        routers.setSelection(0);
        idle();
        ((EditText) config.findViewById(R.id.pwEdit)).setText("pass1234");
        config.findViewById(R.id.connectStart).performClick();
        // The waiting view shows while set-up runs.
        assertEquals(View.VISIBLE, config.findViewById(R.id.connectWaiting).getVisibility());
        waitFinish(config);
        assertEquals("设备添加成功", toast());
        // A successful set-up keeps the router password under its SSID.
        assertEquals("pass1234", PasswordStore.getWifiPassword(config, "HomeRouter"));

        back(config, scan, 1);
        back(scan, main, 1);
        // The new row takes its title and id from the AP's last four characters, 1234 from
        // DONGYUAN_1234.
        assertEquals("壁挂炉1234|设备2:1234|在线", Screens.rows(main).get(1));
    }

    @Test
    public void setUpRefusesEmptyFieldsAndReportsFailure() throws Exception {
        // Wi-Fi off: the scan fails and its loading dialog closes
        WifiManager wifi = (WifiManager) main.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        scan();
        assertEquals("Scan fail", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        wifi.setWifiEnabled(true);

        // only the boiler's AP around and the phone on no router: the set-up screen still opens, offering no router
        wifi(null, "DONGYUAN_1234");
        ConfigDeviceActivity_ config = pick(scan(), 0);
        assertEquals(View.VISIBLE, config.findViewById(R.id.connectConfig).getVisibility());
        assertEquals("", text(config.getWindow().getDecorView(), R.id.ssidTV));
        // smart set-up (the mode choice screen) with the phone on no router: no router name
        ConfigDeviceChoiceActivity_ choice = start(ConfigDeviceChoiceActivity_.class,
                new Intent(main, ConfigDeviceChoiceActivity_.class));
        config = smart(choice);
        assertEquals("", text(config.getWindow().getDecorView(), R.id.ssidTV));
        config.findViewById(R.id.connectStart).performClick();
        assertEquals("WiFi名称不能为空", toast());

        // Phone on HomeRouter again, but no password typed.
        wifi("HomeRouter", "HomeRouter", "DONGYUAN_1234");
        ScanWifiAPListActivity_ scan = scan();
        config = pick(scan, 0);
        EditText password = config.findViewById(R.id.pwEdit);
        config.findViewById(R.id.connectStart).performClick();
        assertEquals("密码不能为空", toast());
        // The checkbox shows the password as plain text.
        config.findViewById(R.id.pwCheckbox).performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        // the boiler's AP is gone when the set-up starts
        wifi("HomeRouter", "HomeRouter");
        connect(config);
        assertEquals("设备配置失败", toast());
        back(config, scan, 1);
        // smart set-up finds no boiler in set-up mode either
        connect(smart(choice));
        assertEquals("设备配置失败", toast());
        // Neither failure added a row: only d1 remains.
        assertEquals(1, Screens.rows(main).size());
    }

    @Test
    public void smartSetUpAddsTheBoilerInSetUpMode() throws Exception {
        wifi("HomeRouter", "HomeRouter", "Office", "BGL_77AA01");
        ConfigDeviceChoiceActivity_ choice = start(ConfigDeviceChoiceActivity_.class,
                new Intent(main, ConfigDeviceChoiceActivity_.class));
        ConfigDeviceActivity_ config = smart(choice);
        // Smart set-up fills in the router the phone is on.
        assertEquals("HomeRouter", text(config.getWindow().getDecorView(), R.id.ssidTV));
        connect(config);
        assertEquals("设备添加成功", toast());
        back(config, choice, 1);
        back(choice, main, 1);
        // The title takes the last four characters, AA01, while the id keeps the full 77AA01.
        assertEquals("壁挂炉AA01|设备2:77AA01|在线", Screens.rows(main).get(1));
    }

    @Test
    public void leavingTheSetUpScreenStopsAddingTheBoiler() throws Exception {
        wifi("HomeRouter", "HomeRouter", "DONGYUAN_1234");
        ScanWifiAPListActivity_ scan = scan();
        ListView aps = scan.findViewById(R.id.apListView);
        aps.performItemClick(aps.getAdapter().getView(0, null, aps), 0, 0);
        ActivityController<ConfigDeviceActivity_> c = Robolectric.buildActivity(ConfigDeviceActivity_.class,
                shadowOf(scan).getNextStartedActivityForResult().intent).setup();
        ((EditText) c.get().findViewById(R.id.pwEdit)).setText("pass1234");
        c.get().findViewById(R.id.connectStart).performClick();
        // the boiler has joined the router (its password is kept): the screen now asks the cloud for it each second
        for (int i = 0; i < 500 && PasswordStore.getWifiPassword(main, "HomeRouter").isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("pass1234", PasswordStore.getWifiPassword(main, "HomeRouter"));
        // The screen is destroyed mid-polling, then the test waits 1.5 s, longer than one polling
        // interval, so a poll still running would have added the device.
        c.pause().stop().destroy();
        Thread.sleep(1500);
        idle();
        // A pull to refresh reloads the list, which must still hold only d1.
        Screens.pull(main.findViewById(R.id.deviceListPullView));
        assertEquals(1, Screens.rows(main).size());
    }
}
