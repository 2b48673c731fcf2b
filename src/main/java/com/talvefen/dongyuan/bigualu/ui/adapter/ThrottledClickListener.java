/*
 * Handles a title button click by reporting onTitleClick, then making the button non-clickable and
 * posting a task to restore it after 1000 ms on the adapter's handler.
 */
package com.talvefen.dongyuan.bigualu.ui.adapter;

import android.view.View;
import android.widget.ImageButton;

class ThrottledClickListener implements View.OnClickListener {
    final DeviceListAdapter adapter;
	final int position;

    ThrottledClickListener(DeviceListAdapter adapter, int position) {
        this.adapter = adapter;
		this.position = position;
    }

    @Override
	public void onClick(View v) {
        // With no listener set, the button is neither reported nor locked.
        if (adapter.listener != null) {
            ImageButton button = (ImageButton) v;
            adapter.listener.onTitleClick(position);
            button.setClickable(false);
            adapter.handler.postDelayed(new ReenableClickTask(this, button), 1000);
        }
    }
}
