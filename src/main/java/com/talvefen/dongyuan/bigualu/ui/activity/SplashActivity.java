/*
 * Shows a splash layout, then opens the main screen if an account is stored or the login screen
 * otherwise, and closes itself. For the XinDing vendor it moves on at once; for any other vendor
 * it waits 1500 ms on a Handler before doing so.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.talvefen.dongyuan.bigualu.constans.Constans;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.core.account.observer.AccountObservable;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_app);

        if (Constans.getVendor() == Constans.Vendor.XinDing) {
            openNextPage();
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    openNextPage();
                }
            }, 1500);
        }
    }

    final void openNextPage() {
        //没有账号信息时打开登陆界面，否则打开首页
        if (AccountObservable.getInstance(this).hasAccount()) {
            MainActivity_.intentBuilder(this).start();
        } else {
            LoginActivity_.getIntentBuilder(this).start();
        }

        // set the transition animation
        overridePendingTransition(R.anim.activity_push_right_in, R.anim.activity_push_left_out);
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }
}
