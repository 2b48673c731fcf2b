/*
 * Forwards a click on a timer row to the adapter's item listener with that row's fixed position.
 * The listener is read at click time, so one set later still applies and a null one is skipped.
 */
package com.talvefen.dongyuan.bigualu.ui.adapter;

import android.view.View;

class TimerItemClickListener implements View.OnClickListener {
    final int position;
    final TimerListAdapter adapter;

    TimerItemClickListener(TimerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
