/*
 * Reuses the phone reset flow with the email layout. sendCode checks the address against the
 * standard email pattern and returns false on a bad one, so no countdown starts.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.util.Patterns;

import com.talvefen.dongyuan.bigualu.xinding.R;

/**
 * 邮箱找回密码：与手机找回相同，验证码发往邮箱
 */
public class EmailForgetFragment extends PhoneForgetFragment {

    @Override
    int getLayoutId() {
        return R.layout.fragment_forget_email;
    }

    @Override
    boolean sendCode(String email) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showToastResId(R.string.email_not_correct);
            return false;
        }
        dataService.sendEmailVerifyCode(email, "2");
        return true;
    }
}
