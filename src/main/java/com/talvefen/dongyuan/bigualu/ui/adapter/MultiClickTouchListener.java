/*
 * Catches a press on a title button while the button is non-clickable, which is the state during
 * the one-second lock set by the throttled click listener, and shows a wait toast instead.
 */
package com.talvefen.dongyuan.bigualu.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.talvefen.dongyuan.bigualu.util.ToastUtil;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.util.Logger;

class MultiClickTouchListener implements View.OnTouchListener {
	final DeviceListAdapter adapter;

    MultiClickTouchListener(DeviceListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
        if (!v.isClickable() && event.getAction() == MotionEvent.ACTION_DOWN) {
            Logger.log("multi click in 1 seconds");
            ToastUtil.showText(v.getContext(), adapter.context.getString(R.string.app_click_wait));
            return true;
        }
        // Returning false for every other event lets the normal click handling run.
        return false;
    }
}
