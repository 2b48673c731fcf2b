/*
 * Drives the app from its splash screen to the device list and checks what the list shows for a
 * signed-in account. The first case checks one row per device in "title|label|state" form, a
 * device added afterwards appearing only after a pull-down refresh, and a pushed status reaching
 * the device that a row tap hands on. The second case checks that an account with no devices shows
 * the empty view in place of the list.
 */
package com.talvefen.dongyuan.bigualu.main;

import static com.talvefen.dongyuan.bigualu.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.control.DeviceController;
import com.talvefen.dongyuan.bigualu.ui.activity.DeviceControlActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.MainActivity_;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    @Test
    public void listShowsDevicesReloadsOnPullAndFollowsPushes() {
        Screens.account("13900000011", "d1", "客厅", "d2", "卧室");
        MainActivity_ main = Screens.launch().get();
        // The label pairs the row's position number with the device id, so d1 in row 0 reads
        // "设备1:d1".
        assertEquals(Arrays.asList("客厅|设备1:d1|在线", "卧室|设备2:d2|在线"), Screens.rows(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.deviceListPullView).getVisibility());

        // d3 is added after the list has loaded, so only the refresh below can bring it in.
        TestSupport.addDevice("d3", "书房");
        Screens.pull(main.findViewById(R.id.deviceListPullView));
        // d3 joins as the third row, numbered 3.
        assertEquals("书房|设备3:d3|在线", Screens.rows(main).get(2));

        // the boiler d2 is switched off elsewhere: its pushed status reaches the row and what a tap opens
        DeviceController.getInstance(main).sendCommand(1, "d2", "0");
        idle();
        Screens.row(main, 1).findViewById(R.id.deviceItemRootView).performClick();
        SocketDevice opened = (SocketDevice) Screens.next(main, DeviceControlActivity_.class).getSerializableExtra("mSocketDevice");
        assertEquals("d2", opened.getId());
        // The pushed value "0" has to be the first comma-separated field of the opened device's
        // S00, so the tap hands on the updated device and not the one the list first loaded.
        assertTrue(opened.getS00().startsWith("0,"));
    }

    @Test
    public void emptyAccountShowsEmptyView() {
        Screens.account("13900000012");
        MainActivity_ main = Screens.launch().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.deviceListPullView2).getVisibility());
        // The empty view deviceListPullView2 takes the list's place rather than showing beside it.
        assertEquals(View.GONE, main.findViewById(R.id.deviceListPullView).getVisibility());
    }
}
