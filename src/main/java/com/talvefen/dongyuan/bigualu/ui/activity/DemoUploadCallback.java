/*
 * Reports upload results as short fixed toasts; the failure message passed in is not shown.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import com.talvefen.sdk.callback.UploadCallback;

class DemoUploadCallback
    implements UploadCallback
{

    private final DemoActivity demoActivity;

    DemoUploadCallback(DemoActivity activity) {
        demoActivity = activity;
    }

    @Override
    public void onSuccess() {
        demoActivity.showToast("ok");
    }

    @Override
    public void onFailure(String message) {
        demoActivity.showToast("upload fail");
    }

}
