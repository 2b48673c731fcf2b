/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): its Weibo sign-in screen. Weibo sign-in is a
 * service not rebuilt: the screen says it is unavailable and closes.
 */
package com.talvefen.sdk.api.v2.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class WeiboAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "微博登录暂不可用", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
