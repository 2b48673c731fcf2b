/*
 * Drives the login and register screens through the country chooser under Robolectric, checking
 * that a chosen country changes both what the area-code view shows and which dialling code a phone
 * number is checked and sent with. Each screen is reached from the splash, toasts are read through
 * TestSupport.toastOf, and the chooser's answer is fed back with ShadowActivity.receiveResult for
 * the request Screens.started reports. RealTabHost is installed as the TabHost shadow so the
 * tabbed register screen runs TabHost's own code.
 */
package com.talvefen.dongyuan.bigualu.account;

import static com.talvefen.dongyuan.bigualu.TestSupport.click;
import static com.talvefen.dongyuan.bigualu.TestSupport.text;
import static com.talvefen.dongyuan.bigualu.TestSupport.toastOf;
import static com.talvefen.dongyuan.bigualu.TestSupport.type;
import static com.talvefen.dongyuan.bigualu.account.Screens.launch;
import static com.talvefen.dongyuan.bigualu.account.Screens.pickCountry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.talvefen.dongyuan.bigualu.ui.activity.RegisterChooseActivity_;
import com.talvefen.dongyuan.bigualu.xinding.R;

import mdb.chosecountry.country.CountryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class CountryChooserTest {

    @Test
    public void chosenCountryIsShownAndUsedOnLoginAndRegister() {
        Activity login = launch();
        type(login, R.id.usernameEdit, "2015550123");
        // a US number is not a Chinese one
        type(login, R.id.pwEdit, "secret30");
        // With the starting area code, this ten-digit number fails the phone check before any
        // sign-in is tried, so the toast says the phone number format is wrong.
        assertEquals("手机号码格式不正确", toastOf(login, R.id.btn_login_phone_or_email));
        click(login, R.id.areaCodeTV);
        IntentForResult request = Screens.started();
        assertEquals(CountryActivity.class.getName(), request.intent.getComponent().getClassName());
        // receiveResult below finds the request by this same intent, so the login screen gets the
        // chooser's answer under request code 12.
        assertEquals(12, request.requestCode);
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, pickCountry(request.intent, "美国"));
        assertEquals("美国", text(login.getWindow().getDecorView(), R.id.areaCodeTV));
        assertEquals(View.VISIBLE, login.findViewById(R.id.areaCodeTV).getVisibility());
        // with +1 it is valid: the cloud is asked and knows no such account
        assertEquals("用户名或密码错误", toastOf(login, R.id.btn_login_phone_or_email));

        click(login, R.id.btn_new_user);
        Activity register = Robolectric.buildActivity(RegisterChooseActivity_.class,
                Screens.started().intent).setup().get();
        // The register screen starts at +86 even though the login screen now shows the chosen
        // country.
        assertEquals("+86", text(register.getWindow().getDecorView(), R.id.areaCodeTV));
        click(register, R.id.chose_country);
        request = Screens.started();
        shadowOf(register).receiveResult(request.intent, Activity.RESULT_OK, pickCountry(request.intent, "美国"));
        assertEquals("美国", text(register.getWindow().getDecorView(), R.id.countryNameTV));
        assertEquals("+1", text(register.getWindow().getDecorView(), R.id.areaCodeTV));
        type(register, R.id.mobileNumberEdit, "2015550123");
        assertEquals("验证码已发送", toastOf(register, R.id.btn_validate));
        boolean sentToUs = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalvefenSDK")) {
            // The SDK logs each send under the TalvefenSDK tag; a line containing "+1 2015550123"
            // shows the number went out with the chosen dialling code and not +86.
            sentToUs |= item.msg.contains("+1 2015550123");
        }
        assertTrue(sentToUs);
    }
}
