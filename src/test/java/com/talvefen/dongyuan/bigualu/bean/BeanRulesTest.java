/*
 * Checks that the timer and countdown parsers turn empty, null or short strings into nothing, and
 * that a countdown keeps only its outlet items.
 */
package com.talvefen.dongyuan.bigualu.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeanRulesTest {

    @Test
    public void emptyOrShortTimerAndCountdownDataParseToNothing() {
        assertNull(SocketTimer.parse(""));
        assertNull(SocketTimer.parse(null));
        assertNull(SocketTimer.parse("1,1,01,07:30,1111100"));
        assertFalse(Daojishi.parse("00").hasChakongDaojishi());
        assertNull(Daojishi.parse("0101036"));
        assertNull(Daojishi.parse("-1"));
    }

    @Test
    public void countdownKeepsOnlyTheOutletItems() {
        // The leading 02 is the item count, followed by two eight-character items; only the one
        // beginning 01 is kept, and its seconds and enabled flag come out as 01200 and 0.
        Daojishi back = Daojishi.parse("02" + "02000600" + "01012000");
        assertEquals(1, back.getChakongDaojishi().size());
        assertEquals("01200", back.getChakongDaojishi().get(0).seconds);
        assertEquals("0", back.getChakongDaojishi().get(0).enabled);
    }
}
