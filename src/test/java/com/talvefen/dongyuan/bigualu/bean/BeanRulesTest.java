package com.talvefen.dongyuan.bigualu.bean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.talvefen.dongyuan.bigualu.common.SensorCodes;
import com.talvefen.dongyuan.bigualu.util.CountryNameResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BeanRulesTest {

    static final String S00 = "1,2,20,18,45,40,50,60,1,00,2,0,1,1,2,0,0,0,0,0,0,0";

    @Test
    public void deviceListAndStatusReplies() {
        Context context = RuntimeEnvironment.getApplication();
        List<SocketDevice> devices = JSON.parseArray("[{\"id\":\"b1\",\"title\":\"\",\"online\":\"1\",\"s00\":\"" + S00
                + "\"},{\"id\":\"b2\",\"title\":\"客厅\",\"online\":\"0\",\"s00\":\"\"}]", SocketDevice.class);
        assertEquals("b1", devices.get(0).getId());
        assertTrue(devices.get(0).isOnline());
        assertEquals(S00, devices.get(0).getS00());
        assertEquals("壁挂炉", devices.get(0).getTitle(context));
        assertFalse(devices.get(1).isOnline());
        assertEquals("客厅", devices.get(1).getTitle(context));

        AppNetworkStatus status = JSON.parseObject("{\"deviceId\":\"b1\",\"online\":\"1\",\"s00\":\"" + S00 + "\"}", AppNetworkStatus.class);
        assertEquals(S00, status.getS00());
        assertTrue(CountryNameResolver.isSupportedType("boiler"));
        assertFalse(CountryNameResolver.isSupportedType("socket"));
    }

    @Test
    public void socketTimerWireFormat() {
        SocketTimer timer = new SocketTimer();
        timer.setOn01("1");
        timer.setSensor01Type("1");
        timer.setSensorId01("01");
        timer.setTime01("07:30");
        timer.setWeek01("1111100");
        timer.setOn02("0");
        timer.setSensor02Type("0");
        timer.setSensorId02("01");
        timer.setTime02("22:00");
        timer.setWeek02("0000011");
        SocketTimer back = SocketTimer.parse(timer.toString());
        assertEquals(timer.toString(), back.toString());
        assertEquals("1", back.getSensor01Type());
        assertEquals("07:30", back.getTime01());
        assertEquals("0", back.getOn02());
        assertArrayEquals(new boolean[]{false, false, false, false, false, true, true}, back.getWeek02Boolean());
        assertNull(SocketTimer.parse(""));
        assertNull(SocketTimer.parse(null));
        assertNull(SocketTimer.parse("1,1,01,07:30,1111100"));
        assertEquals("901", SensorCodes.toSensorId(901));
        assertEquals("07", SensorCodes.toSensorId(7));
    }

    @Test
    public void countdownWireFormat() {
        Daojishi daojishi = new Daojishi();
        Daojishi.DaojishiItem item = new Daojishi.DaojishiItem();
        item.type = "01";
        item.seconds = "03600";
        item.enabled = "1";
        daojishi.items.add(item);
        assertEquals("0101036001", daojishi.toString());

        Daojishi back = Daojishi.parse("02" + "02000600" + "01012000");
        assertTrue(back.hasChakongDaojishi());
        assertEquals(1, back.getChakongDaojishi().size());
        assertEquals("01200", back.getChakongDaojishi().get(0).seconds);
        assertEquals("0", back.getChakongDaojishi().get(0).enabled);
        assertFalse(Daojishi.parse("00").hasChakongDaojishi());
        assertNull(Daojishi.parse("0101036"));
        assertNull(Daojishi.parse("-1"));
    }

    @Test
    public void halfHourTables() {
        assertEquals(48, CountryNameResolver.START_TIMES.length);
        assertEquals("00:00", CountryNameResolver.START_TIMES[0]);
        assertEquals("12:30", CountryNameResolver.START_TIMES[25]);
        assertEquals("23:30", CountryNameResolver.START_TIMES[47]);
        assertEquals(48, CountryNameResolver.END_TIMES.length);
        assertEquals("00:30", CountryNameResolver.END_TIMES[0]);
        assertEquals("23:30", CountryNameResolver.END_TIMES[46]);
        assertEquals("23:59", CountryNameResolver.END_TIMES[47]);
        assertArrayEquals(CountryNameResolver.START_TIMES, CountryNameResolver.TIME_LABELS);
        assertArrayEquals(CountryNameResolver.END_TIMES, CountryNameResolver.PICKER_VALUES);
        assertEquals("0", new TimerInfo().getAllTimes07()[12]);
        assertEquals("0", new TimerInfo().getAllTimes08()[9]);
    }
}
