/*
 * Tests of the feedback screen for a signed-in account. A valid submission shows a success toast,
 * closes the screen and adds one record to the "feedback" array in CloudStore. That record holds
 * the text, the account's phone number as user, and the contact. Empty or over-long text is
 * refused with a toast, and nothing is stored.
 */
package com.talvefen.dongyuan.bigualu.user;

import static com.talvefen.dongyuan.bigualu.TestSupport.click;
import static com.talvefen.dongyuan.bigualu.TestSupport.start;
import static com.talvefen.dongyuan.bigualu.TestSupport.string;
import static com.talvefen.dongyuan.bigualu.TestSupport.toast;
import static com.talvefen.dongyuan.bigualu.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.dongyuan.bigualu.ui.activity.FeedBackActivity_;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.internal.CloudStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FeedBackTest extends UserTestBase {

    @Before
    public void signIn() {
        TestSupport.register(PHONE, "secret12");
        TestSupport.login(PHONE, "secret12");
    }

    private FeedBackActivity_ open() {
        return start(FeedBackActivity_.class, FeedBackActivity_.fromContext(RuntimeEnvironment.getApplication()).get());
    }

    private static JSONArray stored() {
        // Reloads the store on every call, so each assertion sees what the screen has saved up to
        // that point.
        return CloudStore.load(RuntimeEnvironment.getApplication()).getJSONArray("feedback");
    }

    @Test
    public void sendsFeedbackAndCloses() throws Exception {
        FeedBackActivity_ screen = open();
        type(screen, R.id.feedbackEdit, "希望增加假期模式");
        type(screen, R.id.contactEdit, "wang@example.com");
        click(screen, R.id.btn_submit);
        assertEquals(string(R.string.feedback_content_submit_success), toast());
        assertTrue(screen.isFinishing());
        assertEquals(1, stored().size());
        assertEquals("希望增加假期模式", stored().getJSONObject(0).getString("content"));
        // The user field is filled from the signed-in account, since the screen has no field for
        // it.
        assertEquals(PHONE, stored().getJSONObject(0).getString("user"));
        assertEquals("wang@example.com", stored().getJSONObject(0).getString("contact"));
    }

    @Test
    public void refusesEmptyAndTooLongFeedback() throws Exception {
        FeedBackActivity_ screen = open();
        // The first tap, with the text box never typed into, covers the empty case.
        click(screen, R.id.btn_submit);
        assertEquals(string(R.string.feedback_content_can_not_be_null), toast());
        // new char[141] holds 141 '\0' characters, and replace turns each one into '长', so the
        // text is 141 characters long, which must be refused as too long.
        type(screen, R.id.feedbackEdit, new String(new char[141]).replace('\0', '长'));
        click(screen, R.id.btn_submit);
        assertEquals(string(R.string.feedback_content_too_long), toast());
        assertEquals(0, stored().size());
        // Neither refusal may write a record or close the screen.
        assertFalse(screen.isFinishing());
    }
}
