/*
 * Login screen that accepts a mobile number, sent with a country code, or an email address, and
 * signs in through UserAgent with this activity as the LoginCallback. loginMode decides which path
 * submitLogin takes. It is set from the saved account at start, from every username change through
 * MobileValidator, and from the results of the register and country screens. The country code
 * lives in the tag of areaCodeView, with +86 as the default. On success the account is stored in
 * PasswordStore, the session token is set and MainActivity_ is started before this screen
 * finishes. On failure the held credentials are cleared and a message chosen by response code is
 * shown.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.util.CountryNameResolver;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.api.v2.agent.UserAgent;
import com.talvefen.sdk.bean.Account;
import com.talvefen.sdk.callback.LoginCallback;
import com.talvefen.sdk.util.CommonUtils;
import com.talvefen.sdk.util.Logger;
import com.talvefen.sdk.util.MobileValidator;
import com.talvefen.sdk.util.PasswordStore;
import com.talvefen.sdk.util.ResponseParser;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import mdb.chosecountry.country.CountryActivity;

/**
 * 登录界面
 */
@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseActivity implements LoginCallback {

    /**
     * The text shows the chosen country name, and the tag holds the dialing code that
     * getCountryCode returns.
     */
    @ViewById
    TextView areaCodeView;

    @ViewById
    EditText userNameInput;

    @ViewById
    EditText passwordInput;

    @ViewById
    TextView loginTypeView;

    /** 当前登录的方式 */
    int loginMode = 1;
    private static final int MODE_PHONE = 1;
    private static final int MODE_EMAIL = 2;

    /** 当前登陆的用户名 */
    private String userName;
    /** 当前登陆的密码 */
    private String password;
    /**
     * The time of the last back press in milliseconds; 0 makes the first press show the exit hint.
     */
    private long lastBackPressTime = 0;

    @AfterViews
    void onComplete() {
        // The typeface is set before the password transformation so the masked field uses the
        // default font.
        passwordInput.setTypeface(Typeface.DEFAULT);
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        // Hidden at start; setLoginMode may show it later.
        areaCodeView.setVisibility(View.GONE);

        userAgent = new UserAgent(this);

        restoreSavedAccount();

        CommonUtils.init(this);
    }

    /**
     * If a saved username exists, the mode is chosen by checking it against the current country
     * code, which is +86 until a country is picked. Then both fields are filled with the cursor
     * placed at their ends, and the area code view is hidden again after setLoginMode may have
     * shown it.
     */
    private void restoreSavedAccount() {
        Account ac = PasswordStore.getAccount(this);
        String lastAccount = ac.getUserName();
        if (lastAccount != null) {
            setLoginMode(MobileValidator.isMobileNumber(getCountryCode(), lastAccount) ? MODE_PHONE : MODE_EMAIL);
            userNameInput.setText(lastAccount);
            userNameInput.setSelection(lastAccount.length());
            passwordInput.setText(ac.getPasswd());
            // An empty or null saved password puts the cursor at 0.
            passwordInput.setSelection(TextUtils.isEmpty(ac.getPasswd()) ? 0 : ac.getPasswd().length());
            areaCodeView.setVisibility(View.GONE);
        }
    }

    @Click({R.id.btn_login_phone_or_email, R.id.show_forget_password_btn, R.id.areaCodeTV})
    void onViewClicked(View currentView) {
        switch (currentView.getId()) {
            case R.id.areaCodeTV:
                Intent i = new Intent();
                i.setClass(LoginActivity.this, CountryActivity.class);
                // Request code 12 matches the country case in onActivityResult.
                startActivityForResult(i, 12);
                break;
            case R.id.btn_new_user:
                RegisterChooseActivity_.intent(this).startForResult(1);
                break;
            case R.id.btn_login_phone_or_email:
                submitLogin();
                break;
            case R.id.show_forget_password_btn:
                // Started without a result, so nothing returns to onActivityResult.
                ForgetChooseActivity_.intent(this).start();
                break;
        }
    }

    /** 根据当前英文或者数字触发登录 */
    private void submitLogin() {
        // Any other loginMode value does nothing.
        switch (loginMode) {
            case MODE_PHONE:
                loginWithPhone();
                break;

            case MODE_EMAIL:
                loginWithEmail();
                break;
        }
    }

    /** 设置使用的方式 */
    private void setLoginMode(int mode) {
        loginMode = mode;
        if (mode == MODE_EMAIL) {
            areaCodeView.setVisibility(View.GONE);
        } else {
            areaCodeView.setVisibility(View.VISIBLE);
        }
    }

    private String getCountryCode() {
        // With no tag set, for example before a country was picked, this returns "+86".
        return areaCodeView.getTag() == null ? "+86" : areaCodeView.getTag().toString();
    }

    /**
     * The username is trimmed and checked in order: an empty name, then an empty password, then
     * the number format for the current country code. The first failure shows its toast and
     * returns false. Only input that passes all three shows the loading dialog, calls login and
     * returns true.
     */
    private boolean loginWithPhone() {
        boolean isVaild = false;

        userName = userNameInput.getText().toString().trim();
        password = passwordInput.getText().toString();

        if (userName == null || userName.equals("")) {
            showToastRes(R.string.username_null);
        } else if (password == null || password.equals("")) {
            showToastRes(R.string.password_null);
        } else if (!MobileValidator.isValidMobileNumber(getCountryCode(), userName)) {
            showToastRes(R.string.mobile_number_not_correct);
        } else {
            showLoading(getString(R.string.app_loading));
            // The phone overload passes the country code between the username and the password.
            userAgent.login(userName, getCountryCode(), password, this);
            isVaild = true;
        }

        return isVaild;
    }

    /** @return true if login is vaild, false if input is wrong */
    private boolean loginWithEmail() {
        boolean isVaild = false;
        userName = userNameInput.getText().toString();
        password = passwordInput.getText().toString();

        if (TextUtils.isEmpty(userName)) {
            showToastRes(R.string.username_null);
        } else if (TextUtils.isEmpty(password)) {
            showToastRes(R.string.password_null);
        } else {
            showLoading(getString(R.string.app_loading));
            userAgent.login(userName, password, this);

            isVaild = true;
        }
        return isVaild;
    }

    /**
     * Request code 1 receives login_user_name and login_password from the register screen; request
     * code 12 receives the picked country.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:// 注册界面注册后回调
                if (resultCode == RESULT_OK) {
                    Bundle b = data.getExtras();
                    String password = b.getString("login_password");
                    String userName = b.getString("login_user_name");
                    // The check uses the tag as it is before it is replaced with the stored code
                    // in the next lines.
                    if (MobileValidator.isMobileNumber(getCountryCode(), userName)) {
                        setLoginMode(MODE_PHONE);
                        // The tag is replaced with the code kept in PasswordStore, and the visible
                        // text is resolved from it.
                        areaCodeView.setTag(PasswordStore.getCountryCode(this));
                        areaCodeView.setText(CountryNameResolver.getCountryName(this, areaCodeView.getTag().toString()));
                        // Hidden again, because setLoginMode just made it visible.
                        areaCodeView.setVisibility(View.GONE);
                        userNameInput.setText(userName);
                        userNameInput.setSelection(TextUtils.isEmpty(userName) ? 0 : userName.length());
                        passwordInput.setText(password);
                    } else {
                        setLoginMode(MODE_EMAIL);
                        userNameInput.setText(userName);
                        passwordInput.setText(password);
                    }
                }
                break;

            case 12://选择国家后回调
                if (resultCode == RESULT_OK) {
                    Bundle b = data.getExtras();
                    String countryNumber = b.getString("countryNumber");
                    String countryName = b.getString("countryName");
                    areaCodeView.setText(countryName);
                    // Later validation and login read this tag through getCountryCode.
                    areaCodeView.setTag(countryNumber);
                    areaCodeView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onLoginSuccess(String accountId, String sessionKey, String userToken) {
        dismissLoading();
        PasswordStore.saveAccount(this,
                new Account(userName, password, userToken, accountId, sessionKey, "true"));
        com.talvefen.sdk.config.SessionConfig.setToken(userToken);
        MainActivity_.intentBuilder(this).start();
        // Finishing keeps the back key from returning to the login screen.
        finish();
    }

    @Override
    public void onLoginFailed(String body) {

        Logger.info("PPPP==" + body);

        // Cleared so that credentials which failed are never saved by a later success.
        userName = null;
        password = null;

        dismissLoading();

        // Code 30111 shows email_has_not_active, -1 shows network_error, and any other code shows
        // username_or_password_error.
        if (ResponseParser.getCode(body) == 30111) {
            showToastRes(R.string.email_has_not_active);
        } else if (ResponseParser.getCode(body) == -1) {
            showToastRes(R.string.network_error);
        } else {
            showToastRes(R.string.username_or_password_error);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Two back presses within 2000 ms close the screen. A press at t shows the hint; a second
        // press at t+1500 finishes, while one at t+2500 shows the hint again and resets the timer.
        // Other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToastRes(R.string.twice_click_to_exit);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Re-evaluates the mode on every text change: a trimmed value that counts as a mobile number
     * selects phone mode and shows the area code; any other value selects email mode.
     */
    @AfterTextChange(R.id.usernameEdit)
    public void onUserNameChanged() {
        String userName = userNameInput.getText().toString().trim();
        if (MobileValidator.isMobileNumber(getCountryCode(), userName)) {
            setLoginMode(MODE_PHONE);
        } else {
            setLoginMode(MODE_EMAIL);
        }
    }
}
