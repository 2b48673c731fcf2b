/*
 * Checks the set-up mode choice screen: its title, that smart set-up starts the set-up screen with
 * configDeviceType 3, and that common set-up starts the Wi-Fi scan screen. Both are started for a
 * result, so their intents are read from the for-result record.
 */
package com.talvefen.dongyuan.bigualu.main;

import static com.talvefen.dongyuan.bigualu.TestSupport.start;
import static com.talvefen.dongyuan.bigualu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvefen.dongyuan.bigualu.ui.activity.ConfigDeviceActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.ConfigDeviceChoiceActivity_;
import com.talvefen.dongyuan.bigualu.ui.activity.ScanWifiAPListActivity_;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigChoiceTest {

    @Test
    public void bothModesOpenTheirScreen() {
        Screens.account("13900000031");
        ConfigDeviceChoiceActivity_ choice = start(ConfigDeviceChoiceActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfigDeviceChoiceActivity_.class));
        assertEquals("配置方式", text(choice.getWindow().getDecorView(), R.id.header_title));

        choice.findViewById(R.id.smartConfig).performClick();
        Intent smart = shadowOf(choice).getNextStartedActivityForResult().intent;
        assertEquals(ConfigDeviceActivity_.class.getName(), smart.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check rather than pass it by chance.
        assertEquals(3, smart.getIntExtra("configDeviceType", 0));

        choice.findViewById(R.id.commonConfig).performClick();
        Intent common = shadowOf(choice).getNextStartedActivityForResult().intent;
        assertEquals(ScanWifiAPListActivity_.class.getName(), common.getComponent().getClassName());
    }
}
