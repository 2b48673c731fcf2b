/*
 * Forwards a row tap to the adapter's listener as onItemClick with the position captured at bind
 * time; does nothing if no listener is set.
 */
package com.talvefen.dongyuan.bigualu.ui.adapter;

import android.view.View;

class DeviceClickListener implements View.OnClickListener {
    final DeviceListAdapter adapter;
	final int position;

    DeviceClickListener(DeviceListAdapter adapter, int position) {
        this.adapter = adapter;
		this.position = position;
    }

    @Override
	public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
