/*
 * Finishes a third-party sign-in. With registered true, it logs in using thirdPartyId, openId and
 * the entered password. Otherwise it binds the third-party account with the entered user name, the
 * password and accessToken. It listens for the user agent's API callbacks from onComplete until
 * onDestroy. A response carrying a user id saves the account, sets the configured user id and
 * finishes with RESULT_OK. A response without one shows a failure toast.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.bean.Account;
import com.talvefen.sdk.config.Configuration;
import com.talvefen.sdk.util.CommonUtils;
import com.talvefen.sdk.util.Logger;
import com.talvefen.sdk.util.PasswordStore;
import com.talvefen.sdk.util.ResponseParser;
import com.talvefen.sdk.volley.FetchDataCallback;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

@EActivity(R.layout.activity_3p_loginregister)
public class LoginOrRegister3PActivity extends BaseActivity implements FetchDataCallback {

    @Extra
    boolean registered;//是否注册

    @Extra
    String openId;//第三方唯一id

    @Extra
    int thirdPartyId;//第三方id

    @Extra
    String accessToken;

    @ViewById
    EditText userNameEdit;
    @ViewById
    EditText passwordEdit;
    @ViewById
    RelativeLayout userNameLayout;
    @ViewById
    Button okButton;

    @AfterViews
    void onComplete() {
        showTitle(registered ? R.string.p3_login_title : R.string.p3_register_title);
        // Already registered users see no user name row, because login3p takes only the password.
        userNameLayout.setVisibility(registered ? View.GONE : View.VISIBLE);
        // Pairs with unRegisterAPIListener in onDestroy.
        userAgent.registerAPIListener(this);
    }

    @Click(R.id.ok3p)
    void onOkClick(View view) {
        if (registered) {
            userAgent.login3p(thirdPartyId, openId, passwordEdit.getText().toString(), this);
        } else {
            userAgent.bind3p(thirdPartyId, openId, passwordEdit.getText().toString(), userNameEdit.getText().toString(), accessToken, this);
        }

        CommonUtils.hideSoftInput(this, userNameEdit);
        CommonUtils.hideSoftInput(this, passwordEdit);
        // The loading indicator stays up until one of the fetch callbacks dismisses it.
        showLoading(getString(R.string.app_loading));
    }

    @Override
    protected void onDestroy() {
        userAgent.unRegisterAPIListener(this);
        super.onDestroy();
    }

    @Override
    public void OnFetchDataSuccess(int requestCode, int resultCode, String response) {
        dismissLoading();
        Logger.debug("====");
        String userId = ResponseParser.parseUserId(response);
        String userName = parseUserName(response);
        // A success callback whose response has an empty or missing user id is still treated as a
        // failed login.
        if (TextUtils.isEmpty(userId)) {
            dismissLoading();
            showToastRes(R.string.p3_login_fail);
        } else {
            // userName can be null here when parseUserName could not read the response.
            Account mAccount = new Account(userName, passwordEdit.getText().toString(), userId, openId, "", "true");
            PasswordStore.saveAccount(this, mAccount);

            Configuration.setUserId(userId);

            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Reads result_data.user_name from the JSON response. Malformed JSON is caught and yields
     * null. A missing result_data makes optJSONObject return null, and the resulting
     * NullPointerException is caught too, also yielding null. A result_data object without
     * user_name yields an empty string from optString.
     */
    public String parseUserName(String response){
        String userName = null;
        try {
            JSONObject jo = new JSONObject(response);
            userName = jo.optJSONObject("result_data").optString("user_name");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userName;
    }

    @Override
    public void OnFetchDataFailed(int requestCode, Throwable e, String response) {
        dismissLoading();
        // Shows the error text that ResponseParser extracts from the response body.
        showToast(ResponseParser.parseErrorMessage(response));
    }

}
