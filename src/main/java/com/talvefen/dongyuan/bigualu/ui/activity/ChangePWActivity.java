/*
 * Password change screen: the three password fields are validated locally, and a valid form is
 * sent through userAgent.changePasswd while a loading dialog is shown. The activity registers
 * itself as the API listener after views are bound and unregisters in onDestroy, and the result
 * arrives in OnFetchDataSuccess or OnFetchDataFailed. On success it calls notifyChange on the
 * account observable, closes itself and opens the login screen; on failure it shows the parsed
 * server error. Checkboxes switch each field between masked and plain text, and focus changes swap
 * the background of the surrounding layout.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.util.ResponseParser;
import com.talvefen.sdk.volley.FetchDataCallback;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 修改密码界面，调用账号接口修改密码
 */
@EActivity(R.layout.activity_change_pw)
public class ChangePWActivity extends BaseActivity implements View.OnFocusChangeListener, FetchDataCallback {

    @ViewById
    EditText oldPasswordEdit;

    @ViewById
    EditText newPasswordEdit;

    @ViewById
    EditText confirmPasswordEdit;

    @ViewById
    LinearLayout oldPasswordLayout;

    @ViewById
    LinearLayout passwordLayout;

    @ViewById
    LinearLayout confirmPasswordLayout;

    @AfterViews
    void onComplete() {
        showTitle(R.string.menu_item_change_pw_text);
        // Paired with unRegisterAPIListener in onDestroy; the callbacks below arrive only while
        // this registration holds.
        userAgent.registerAPIListener(this);
        oldPasswordEdit.setOnFocusChangeListener(this);
        newPasswordEdit.setOnFocusChangeListener(this);
        confirmPasswordEdit.setOnFocusChangeListener(this);
    }

    /**
     * 密码框显示隐藏密码的监听实现
     */
    @CheckedChange({R.id.pwCheckbox, R.id.pwCheckbox1, R.id.pwCheckbox2})
    void onPasswordVisibilityChanged(CompoundButton compoundButton, boolean b) {
        // Checked shows the field as plain text and unchecked masks it again; each checkbox
        // controls only its own field.
        switch (compoundButton.getId()) {
            case R.id.pwCheckbox:
                if (b) {
                    oldPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.pwCheckbox1:
                if (b) {
                    newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.pwCheckbox2:
                if (b) {
                    confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }

    /**
     * 修改密码按钮监听回调
     */
    @Click(R.id.btn_submit)
    void onSubmitClicked() {
        submitPasswordChange();
    }

    /**
     * 取消修改密码，直接finish掉
     */
    @Click(R.id.btn_register_cancel)
    void onCancelClicked() {
        finish();
    }

    /**
     * 提交修改密码
     */
    private void submitPasswordChange() {
        // Checks run in order and stop at the first failure with a single toast: old password
        // empty, new password empty, new length under 6, new length over 16, then mismatch with
        // the confirmation. Example: a new password of "abc12" (5 chars) gives too short even if
        // the confirmation differs, while 6 to 16 chars that match the confirmation pass. The old
        // password is only checked for being non-empty.
        String oldChangePw = oldPasswordEdit.getText().toString();
        String newChangePw = newPasswordEdit.getText().toString();
        String confirmChangePw = confirmPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(oldChangePw)) {
            showToastRes(R.string.old_password_null);
        } else if (TextUtils.isEmpty(newChangePw)) {
            showToastRes(R.string.password_null);
        } else if (newChangePw.length() < 6) {
            showToastRes(R.string.password_too_short);
        } else if (newChangePw.length() > 16) {
            showToastRes(R.string.password_too_long);
        } else if (!newChangePw.equals(confirmChangePw)) {
            showToastRes(R.string.password_not_match);
        } else {
            // The request is sent before the dialog is shown; the reply comes back through the
            // FetchDataCallback methods, which dismiss it.
            userAgent.changePasswd(oldChangePw, newChangePw);
            showLoading(getString(R.string.app_loading));
        }
    }

    /**
     * 输入框选中效果
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The cast assumes only EditTexts register this listener, as onComplete does; a view whose
        // id matches none of the three branches is left unchanged.
        EditText editText = (EditText) view;
        if (editText.getId() == R.id.oldEdittext) {
            if (hasFocus) {
                oldPasswordLayout.setBackgroundResource(R.drawable.input_selected);
            } else {
                oldPasswordLayout.setBackgroundResource(R.drawable.input_normal);
            }
        } else if (editText.getId() == R.id.passwdEdittext) {
            if (hasFocus) {
                passwordLayout.setBackgroundResource(R.drawable.input_selected);
            } else {
                passwordLayout.setBackgroundResource(R.drawable.input_normal);
            }
        } else if (editText.getId() == R.id.confirmPasswdEdittext) {
            if (hasFocus) {
                confirmPasswordLayout.setBackgroundResource(R.drawable.input_selected);
            } else {
                confirmPasswordLayout.setBackgroundResource(R.drawable.input_normal);
            }
        }
    }

    private boolean responseReceived = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops API callbacks from reaching this destroyed activity.
        userAgent.unRegisterAPIListener(this);
    }

    @Override
    public void OnFetchDataSuccess(int apiTag, int status, String response) {
        // Loading is dismissed for every tag, but only tag 2104 is acted on; other tags are
        // ignored.
        dismissLoading();
        responseReceived = true;
        switch (apiTag) {
            case 2104: // password change request
                showToastRes(R.string.change_password_success);
                // finish() only schedules the close, so the login screen below is still started
                // from this activity's context.
                accountObservable.notifyChange();
                finish();
                LoginActivity_.getIntentBuilder(ChangePWActivity.this).start();
                break;
            default:
                break;
        }
    }

    @Override
    public void OnFetchDataFailed(int apiTag, Throwable throwable, String response) {
        dismissLoading();
        responseReceived = true;
        // Every tag is handled the same way: the message parsed from the response body is shown as
        // a toast.
        showToast(ResponseParser.parseErrorMessage(response));
    }

}
