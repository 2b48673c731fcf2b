package com.talvefen.dongyuan.bigualu.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.sdk.api.v2.agent.DeviceAgent;
import com.talvefen.sdk.hardware.HardwareCmd;
import com.talvefen.sdk.service.PushBinder;
import com.talvefen.sdk.service.PushService;
import com.talvefen.sdk.service.ServiceListener;
import com.talvefen.sdk.volley.FetchDataCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushRoundTripTest {

    @Test
    public void commandReachesTheBoilerAndItsNewStatusComesBackThroughPushService() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.register("13800000007", "secret7");
        TestSupport.login("13800000007", "secret7");
        TestSupport.addDevice("b7", "客厅");
        TestSupport.bindPushService();
        final List<HardwareCmd> pushed = new ArrayList<>();
        // bound and registered as BaseControlActivity does
        app.bindService(new Intent(app, PushService.class).setAction("com.talvefen.sdk.push.listen"), new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder binder) {
                try {
                    PushBinder.Stub.asInterface(binder).registerListener("test", new ServiceListener.Stub() {
                        public void onConnected() {}
                        public void onClosed() {}
                        public void onError() {}
                        public void onMessage(String s) { pushed.add(HardwareCmd.parse(s)); }
                    });
                } catch (RemoteException e) {
                    throw new AssertionError(e);
                }
            }

            public void onServiceDisconnected(ComponentName name) {}
        }, Context.BIND_AUTO_CREATE);
        TestSupport.idle();

        final List<String> answers = new ArrayList<>();
        DeviceController controller = DeviceController.getInstance(app);
        controller.registerCallback(new DeviceController.DeviceCallback() {
            public void onPushReceived(int code, int type, String content) { answers.add("ok " + content); }
            public void onPushError(int code, int type, String content) { answers.add("refused " + type); }
        });
        controller.sendCommand(1, "b7", "0");
        TestSupport.idle();
        HardwareCmd status = pushed.get(pushed.size() - 1);
        assertEquals("b7", status.deviceId);
        assertEquals(0, status.optionCode);
        assertEquals("0,2,20,18,45,40,50,60,1,10,0,0,0,0,2,0,0,0,0,0,0,0", status.data);

        // the cloud's status of the device is the boiler's
        final String[] reply = new String[1];
        DeviceAgent agent = new DeviceAgent(app);
        agent.registerAPIListener(new FetchDataCallback() {
            public void OnFetchDataSuccess(int requestCode, int resultCode, String response) { reply[0] = response; }
            public void OnFetchDataFailed(int requestCode, Throwable error, String response) { reply[0] = response; }
        });
        agent.getDeviceStatus("b7");
        TestSupport.idle();
        assertEquals(status.data, JSON.parseObject(reply[0]).getString("s00"));

        // out of range: refused, nothing pushed; a schedule query answers the stored (default) half
        int count = pushed.size();
        controller.sendCommand(3, "b7", "99");
        TestSupport.idle();
        assertEquals(count, pushed.size());
        controller.sendCommand(7, "b7", "-1");
        TestSupport.idle();
        assertEquals(7, pushed.get(count).optionCode);
        assertTrue(pushed.get(count).data.startsWith("1;1;12,24,36,48,48,48,48,48;45,45,45,45,48,"));
        assertEquals(Arrays.asList("ok 0", "refused 3", "ok -1"), answers);
    }
}
