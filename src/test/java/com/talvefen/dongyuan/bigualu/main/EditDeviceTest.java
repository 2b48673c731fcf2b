/*
 * Covers renaming a device from its row's title, and deleting it by a long press and a confirm on
 * the device list. Before each case an account with d1 "客厅" and d2 "卧室" is signed in and the list
 * is launched. rename taps a row's title, stops the list, and starts the rename screen from the
 * intent that tap fired. Each outcome is checked on the list that was already open and on a fresh
 * launch, so it must have been stored and not only shown.
 */
package com.talvefen.dongyuan.bigualu.main;

import static com.talvefen.dongyuan.bigualu.TestSupport.click;
import static com.talvefen.dongyuan.bigualu.TestSupport.idle;
import static com.talvefen.dongyuan.bigualu.TestSupport.start;
import static com.talvefen.dongyuan.bigualu.TestSupport.text;
import static com.talvefen.dongyuan.bigualu.TestSupport.toast;
import static com.talvefen.dongyuan.bigualu.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.talvefen.dongyuan.bigualu.ui.activity.DeviceUpdTitleActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.MainActivity_;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EditDeviceTest {
    private ActivityController<MainActivity_> main;

    @Before
    public void signIn() {
        Screens.account("13900000041", "d1", "客厅", "d2", "卧室");
        main = Screens.launch();
    }

    private DeviceUpdTitleActivity_ rename(int position) {
        Screens.row(main.get(), position).findViewById(R.id.deviceItemTitle).performClick();
        // This puts the list in the stopped state it would be in under the rename screen, from
        // which renamedTitleShowsAndSurvivesRestart later restarts it.
        main.pause().stop();
        // The intent the title tap fired is reused, so the rename screen gets exactly the device
        // the list handed on.
        return start(DeviceUpdTitleActivity_.class, Screens.next(main.get(), DeviceUpdTitleActivity_.class));
    }

    private static void save(DeviceUpdTitleActivity_ screen, String title) {
        type(screen, R.id.txtDeviceTitle, title);
        click(screen, R.id.btnAddTitle);
    }

    @Test
    public void renamedTitleShowsAndSurvivesRestart() {
        DeviceUpdTitleActivity_ screen = rename(1);
        // The rename screen shows the row's label and fills in the current title.
        assertEquals("设备2:d2", text(screen.getWindow().getDecorView(), R.id.txtDeviceID));
        assertEquals("卧室", text(screen.getWindow().getDecorView(), R.id.txtDeviceTitle));
        save(screen, "主卧壁挂炉");
        assertTrue(screen.isFinishing());
        main.restart().start().resume();
        idle();
        // The list that was already open shows the new title once resumed, so it reloads on coming
        // back.
        assertEquals("主卧壁挂炉|设备2:d2|在线", Screens.rows(main.get()).get(1));
        // A fresh launch reads the title from stored data, not from the list that was already
        // open.
        assertEquals("主卧壁挂炉|设备2:d2|在线", Screens.rows(Screens.launch().get()).get(1));
    }

    @Test
    public void emptyOrLongTitleRefused() throws Exception {
        DeviceUpdTitleActivity_ screen = rename(0);
        save(screen, "");
        assertEquals("内容不能为空", toast());
        // These are thirteen characters, one over the twelve the toast names.
        save(screen, "一二三四五六七八九十一二三");
        assertEquals("内容不能超过12个字", toast());
        assertFalse(screen.isFinishing());
        // Neither refused title reached the stored data.
        assertEquals("客厅|设备1:d1|在线", Screens.rows(Screens.launch().get()).get(0));
    }

    @Test
    public void longPressDeletesAfterConfirm() {
        Screens.row(main.get(), 0).findViewById(R.id.deviceItemRootView).performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // d2 moves to row 0 and its label turns to "设备1:d2", so the label number follows the row
        // position, not the device.
        assertEquals(Collections.singletonList("卧室|设备1:d2|在线"), Screens.rows(main.get()));
        assertEquals(Collections.singletonList("卧室|设备1:d2|在线"), Screens.rows(Screens.launch().get()));
    }
}
