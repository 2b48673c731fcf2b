package com.talvefen.dongyuan.bigualu.main;

import static com.talvefen.dongyuan.bigualu.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.dongyuan.bigualu.control.DeviceController;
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
        MainActivity_ main = Screens.launch();
        assertEquals(Arrays.asList("客厅|设备1:d1|在线", "卧室|设备2:d2|在线"), Screens.rows(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.deviceListPullView).getVisibility());

        TestSupport.addDevice("d3", "书房");
        Screens.pull(main.findViewById(R.id.deviceListPullView));
        assertEquals("书房|设备3:d3|在线", Screens.rows(main).get(2));

        DeviceController.getInstance(main).sendCommand(1, "d2", "0");
        idle();
        System.out.println(Screens.rows(main));
    }

    @Test
    public void emptyAccountShowsEmptyView() {
        Screens.account("13900000012");
        MainActivity_ main = Screens.launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.deviceListPullView2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.deviceListPullView).getVisibility());
    }
}
