/*
 * Runs a password reset by phone code. onCreateView inflates the layout, binds its views, attaches
 * the listener classes and registers the fragment with a fresh agent. The validate button sends a
 * code through sendCode and starts a countdown on that button when sendCode returns true; the type
 * 2701 reply stores the ticket. Submit needs that ticket, a code, and passwords that pass
 * checkPasswords before resetPassword is called, and the type 2107 reply closes the activity.
 * Subclasses change only getLayoutId and sendCode.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talvefen.dongyuan.bigualu.util.CountdownButton;
import com.talvefen.dongyuan.bigualu.util.CountryNameResolver;
import com.talvefen.dongyuan.bigualu.util.PhoneNumberValidator;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.util.PasswordStore;

import mdb.chosecountry.country.CountryActivity;

/**
 * 手机找回密码：获取验证码，设置新密码
 */
public class PhoneForgetFragment extends BaseRegisterFragment {

    EditText userEdit;
    EditText validateMessageEdit;
    EditText passwordEdit;
    EditText confirmPasswordEdit;
    TextView areaCodeView;
    Button validateButton;

    /** 发送验证码后得到的凭证 */
    private String ticket;

    /**
     * Hook for subclasses. The layout must contain every id bound below without a null check; the
     * country row is needed only when areaCodeTV exists.
     */
    int getLayoutId() {
        return R.layout.fragment_forget_phone;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        userEdit = (EditText) root.findViewById(R.id.forgetUserEdit);
        validateMessageEdit = (EditText) root.findViewById(R.id.validateMessageEdit);
        passwordEdit = (EditText) root.findViewById(R.id.registerPWEdit);
        confirmPasswordEdit = (EditText) root.findViewById(R.id.registerConfirmPW);
        areaCodeView = (TextView) root.findViewById(R.id.areaCodeTV);
        validateButton = (Button) root.findViewById(R.id.btn_validate);
        validateButton.setOnClickListener(new PhoneForgetValidateClickListener(this));
        root.findViewById(R.id.btn_submit).setOnClickListener(new PhoneForgetSubmitClickListener(this));
        root.findViewById(R.id.btn_register_cancel).setOnClickListener(new PhoneForgetCancelClickListener(this));
        ((CompoundButton) root.findViewById(R.id.pwCheckbox1)).setOnCheckedChangeListener(new PhoneForgetPasswordToggleListener(this));
        ((CompoundButton) root.findViewById(R.id.pwCheckbox)).setOnCheckedChangeListener(new PhoneForgetConfirmToggleListener(this));
        // Without an area code view, the country row is neither wired nor filled. A subclass with
        // such a layout must override sendCode, which reads areaCodeView.
        if (areaCodeView != null) {
            root.findViewById(R.id.chose_country).setOnClickListener(new PhoneForgetCountryClickListener(this));
            // The code and the resolved country name both start from the stored area code, until a
            // pick arrives in onActivityResult.
            areaCodeView.setText(PasswordStore.getAreaCode(getActivity()));
            ((TextView) root.findViewById(R.id.countryNameTV)).setText(CountryNameResolver.getCountryName(getActivity(), PasswordStore.getAreaCode(getActivity())));
        }
        // Called here so that dataService exists before the fragment registers; the base
        // onDestroyView unregisters it.
        initAgents();
        dataService.registerAPIListener(this);
        return root;
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_validate:
                if (sendCode(userEdit.getText().toString().trim())) {
                    // The countdown starts only after sendCode accepts the input, so a rejected
                    // number starts none.
                    new CountdownButton(validateButton, getString(R.string.get_validate), 60, 1).start();
                }
                break;
            case R.id.btn_submit:
                String code = validateMessageEdit.getText().toString();
                String pwd = passwordEdit.getText().toString();
                // ticket stays null until a 2701 reply arrives, so submitting before any code was
                // sent, or with an empty code, only shows the error toast.
                if (ticket == null || TextUtils.isEmpty(code)) {
                    showToastResId(R.string.validate_code_is_error);
                } else if (checkPasswords(pwd, confirmPasswordEdit.getText().toString())) {
                    showLoading(getString(R.string.app_loading));
                    dataService.resetPassword(ticket, code, pwd);
                }
                break;
            case R.id.chose_country:
                // Request code 12 is the one BaseRegisterFragment.onActivityResult accepts.
                startActivityForResult(new Intent(getActivity(), CountryActivity.class), 12);
                break;
            case R.id.btn_register_cancel:
                getActivity().finish();
                break;
        }
    }

    /** 发送找回密码的验证码，号码不正确时返回false */
    boolean sendCode(String phone) {
        // The area code is read from the displayed text, so a country pick changes the code that
        // is sent.
        String areaCode = areaCodeView.getText().toString().trim();
        if (!PhoneNumberValidator.isValid(areaCode, phone)) {
            showToastResId(R.string.mobile_number_not_correct);
            return false;
        }
        dataService.sendMobileVerifyCode(phone, areaCode, "2");
        return true;
    }

    void togglePasswordVisibility(CompoundButton buttonView, boolean isChecked) {
        passwordEdit.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    void toggleConfirmVisibility(CompoundButton buttonView, boolean isChecked) {
        confirmPasswordEdit.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    @Override
    public void OnFetchDataSuccess(int type, int status, String response) {
        // A later 2701 reply replaces the ticket, so the newest reply wins. Nothing is hidden here
        // because sending a code shows no loading dialog. Other types are ignored.
        if (type == 2701) {
            ticket = JSON.parseObject(response).getString("ticket");
            showToastResId(R.string.validate_has_been_sent);
        } else if (type == 2107) {
            hideLoading();
            showToastResId(R.string.reset_password_success);
            getActivity().finish();
        }
    }
}
