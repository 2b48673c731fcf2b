/*
 * Base for the password-reset fragments: it holds the user agent, a log tag and a single loading
 * dialog, and shares password checks, the country-picker result and failure handling. Subclasses
 * call initAgents before registering as the agent's listener. onDestroyView later unregisters
 * through dataService, so that field must be set by then. A fetch failure hides the loading dialog
 * and shows the parsed server message.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.ui.dialog.LoadingDialog;
import com.talvefen.dongyuan.bigualu.util.ToastUtil;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.api.v2.agent.UserAgent;
import com.talvefen.sdk.util.Logger;
import com.talvefen.sdk.util.ResponseParser;
import com.talvefen.sdk.volley.FetchDataCallback;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

/**
 * 注册、找回密码页面的基类（BaseFragment 的 android.app.Fragment 版）
 */
@EFragment
public abstract class BaseRegisterFragment extends Fragment implements FetchDataCallback {

    /**
     * Null until initAgents runs; onDestroyView dereferences it.
     */
    UserAgent dataService;

    String tag;

    LoadingDialog loadingDialog;

    @AfterViews
    public void initAgents() {
        dataService = new UserAgent(getActivity());
    }

    @AfterInject
    public void logInjected() {
        tag = this.getClass().getSimpleName();
        Logger.debug(tag + " after inject");
    }

    void showToast(String text) {
        ToastUtil.showText(getActivity(), text);
    }

    void showToastResId(int resId) {
        ToastUtil.showResource(getActivity(), resId);
    }

    @AfterViews
    public void logViewsReady() {
        Logger.info(tag + " after views");
    }

    /**
     * One dialog is reused: the first call builds it with the text and the frame animation, and
     * later calls only swap the message.
     */
    public void showLoading(String text) {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(getActivity(), text, R.anim.frame);
        else loadingDialog.setMessage(text);
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing before the first showLoading, when no dialog exists yet.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /** 密码规则：非空、6-16位、两次一致 */
    boolean checkPasswords(String pwd, String confirm) {
        // The rules run in order and the first failure picks the toast. With 12345 and 123456 the
        // result is "too short", not a mismatch. Only the length of pwd is checked, because the
        // equality test covers confirm.
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirm)) {
            showToastResId(R.string.password_null);
        } else if (pwd.length() < 6) {
            showToastResId(R.string.password_too_short);
        } else if (pwd.length() > 16) {
            showToastResId(R.string.password_too_long);
        } else if (!pwd.equals(confirm)) {
            showToastResId(R.string.password_not_match);
        } else {
            return true;
        }
        return false;
    }

    /** 选择国家后回调（请求码12）：显示国家名称和区号 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled pick, leaves both fields unchanged.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            ((TextView) getView().findViewById(R.id.countryNameTV)).setText(data.getStringExtra("countryName"));
            ((TextView) getView().findViewById(R.id.areaCodeTV)).setText(data.getStringExtra("countryNumber"));
        }
    }

    @Override
    public void OnFetchDataFailed(int type, Throwable error, String response) {
        hideLoading();
        showToast(ResponseParser.parseMessage(response));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataService.unRegisterAPIListener(this);
    }
}
