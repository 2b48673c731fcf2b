/*
 * Checks that the main screen's left button toggles the sliding menu, and that back closes an open
 * menu without leaving the screen. It also checks that four menu items each start their own
 * screen, and that the My Device item closes the menu.
 */
package com.talvefen.dongyuan.bigualu.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvefen.dongyuan.bigualu.ui.activity.AboutActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.FeedBackActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.MainActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.NoticeActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.UserInfoActivity_;
import com.talvefen.dongyuan.bigualu.ui.widget.SlidingMenu;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    @Test
    public void menuOpensClosesAndOpensEachScreen() {
        Screens.account("13900000051", "d1", "客厅");
        MainActivity_ main = Screens.launch().get();
        SlidingMenu menu = main.findViewById(R.id.mainSlidingMenu);
        main.findViewById(R.id.left).performClick();
        assertTrue(menu.isOpen());
        main.findViewById(R.id.left).performClick();
        assertFalse(menu.isOpen());
        main.findViewById(R.id.left).performClick();
        // The third click left the menu open, so back has to close it instead of finishing the
        // activity.
        main.onBackPressed();
        assertFalse(menu.isOpen());
        assertFalse(main.isFinishing());

        // fault, maintain and operation: DeviceControlTest opens them from this menu
        int[] items = {R.id.menuUserManager, R.id.menuSettingNotice, R.id.menuFeedBack, R.id.menuAbout};
        Class<?>[] screens = {UserInfoActivity_.class, NoticeActivity_.class, FeedBackActivity_.class, AboutActivity_.class};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            // next asserts the class and consumes the intent, so each round checks only what that
            // item started.
            Screens.next(main, screens[i]);
        }
        // The menu is reopened first, so the closed state below is due to the My Device item.
        main.findViewById(R.id.left).performClick();
        main.findViewById(R.id.menuUserMyDevice).performClick();
        assertFalse(menu.isOpen());
    }
}
