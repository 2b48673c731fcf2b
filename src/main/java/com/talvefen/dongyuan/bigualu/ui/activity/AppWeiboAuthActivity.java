/*
 * Wraps the SDK's WeiboAuthActivity so a loading dialog shows from before super.onCreate until the
 * first onPause. The dialog is created once and reused, so later showLoading calls keep the tips
 * text from the first call.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.os.Bundle;

import com.talvefen.dongyuan.bigualu.ui.dialog.LoadingDialog;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.api.v2.base.WeiboAuthActivity;

public class AppWeiboAuthActivity extends WeiboAuthActivity {
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Shown before super.onCreate, so it is visible while the parent class sets up.
        showLoading(getString(R.string.app_loading));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        dismissLoading();
        super.onPause();
    }

    public void showLoading(String tips) {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this, tips, R.anim.frame);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }
}
