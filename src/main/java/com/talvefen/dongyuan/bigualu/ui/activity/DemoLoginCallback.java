/*
 * Shows login outcomes as toasts: on success a fixed message followed by the gender, and on
 * failure the failure message as given.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import com.talvefen.sdk.callback.LoginCallback;

class DemoLoginCallback
    implements LoginCallback
{

    private final DemoActivity demoActivity;

    DemoLoginCallback(DemoActivity activity) {
        demoActivity = activity;
    }

    @Override
    public void onLoginSuccess(String oUserId, String username, String gender) {
        demoActivity.showToast(("登录成功"+ gender));
    }

    @Override
    public void onLoginFailed(String message) {
        demoActivity.showToast(message);
    }

}
