/*
 * Forwards a status icon tap to the timer adapter's listener as onToggle with the position
 * captured at bind time; nothing happens while no listener is set.
 */
package com.talvefen.dongyuan.bigualu.ui.adapter;

import android.view.View;

class TimerToggleClickListener implements View.OnClickListener {
    final TimerAdapter adapter;
    final int position;

    TimerToggleClickListener(TimerAdapter adapter, int position) {
        this.adapter = adapter;
		this.position = position;
    }

    @Override
	public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onToggle(position);
        }
    }
}
