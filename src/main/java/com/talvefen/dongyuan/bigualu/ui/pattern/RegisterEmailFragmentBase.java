/*
 * Email registration screen. After views are bound, initViews registers the fragment with
 * dataService, so its fetch results arrive in OnFetchDataSuccess. The register button checks the
 * form, shows a loading indicator and calls registerEmail. The cancel button finishes the host
 * activity. When the matching response arrives, the fragment hides the loading indicator, returns
 * the email and password to the caller as the activity result and finishes.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.app.Activity;
import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 邮箱注册
 */
@EFragment(R.layout.fragment_register_email)
public class RegisterEmailFragmentBase extends BaseRegisterFragment {

    @ViewById
    EditText emailEdit;
    @ViewById
    EditText passwordEdit;
    @ViewById
    EditText confirmPasswordEdit;

    @AfterViews
    void initViews() {
        dataService.registerAPIListener(this);
    }

    @Click(R.id.btn_register_cancel)
    void finishActivity() {
        getActivity().finish();
    }

    @Click(R.id.btn_register)
    void onViewClicked(View view) {
        String email = emailEdit.getText().toString().trim();
        String pwd = passwordEdit.getText().toString();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showToastResId(R.string.email_not_correct);
        } else if (checkPasswords(pwd, confirmPasswordEdit.getText().toString())) {
            showLoading(getString(R.string.app_loading));
            dataService.registerEmail(email, pwd);
        }
    }

    @Override
    public void OnFetchDataSuccess(int type, int status, String response) {
        // Only responses of type 2102 are acted on; every other type is ignored here.
        if (type == 2102) {
            hideLoading();
            showToastResId(R.string.register_has_been_successed);
            // The extras are read again from the fields, with the same trimming as at submit, so
            // they match what was sent unless the fields were edited meanwhile.
            getActivity().setResult(Activity.RESULT_OK, new Intent()
                    .putExtra("login_user_name", emailEdit.getText().toString().trim())
                    .putExtra("login_password", passwordEdit.getText().toString()));
            getActivity().finish();
        }
    }
}
