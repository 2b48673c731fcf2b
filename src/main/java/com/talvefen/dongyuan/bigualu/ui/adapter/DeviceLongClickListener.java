/*
 * Forwards a long press on a device row to the adapter's listener as onItemLongClick with the
 * bound position.
 */
package com.talvefen.dongyuan.bigualu.ui.adapter;

import android.view.View;

class DeviceLongClickListener implements View.OnLongClickListener {
    final DeviceListAdapter adapter;
	final int position;

	DeviceLongClickListener(DeviceListAdapter adapter, int position) {
        this.adapter = adapter;
		this.position = position;
    }

    @Override
	public boolean onLongClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemLongClick(position);
        }
        // Returning true consumes the press even without a listener, so no click fires after it.
        return true;
    }
}
