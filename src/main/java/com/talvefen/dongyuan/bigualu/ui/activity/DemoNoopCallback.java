/*
 * Accepts third-party login results and discards them: both the success and failure handlers are
 * empty, so neither a toast nor any state change follows.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import com.talvefen.sdk.callback.ThirdPartyLoginCallback;

class DemoNoopCallback
    implements ThirdPartyLoginCallback
{

    private final DemoActivity demoActivity;

    DemoNoopCallback(DemoActivity activity) {
        demoActivity = activity;
    }

    @Override
    public void onSuccess(int category, boolean isQQ, String username, String avatar) {
    }

    @Override
    public void onFail(String message) {
    }

}
