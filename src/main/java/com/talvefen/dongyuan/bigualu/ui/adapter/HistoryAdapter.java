/*
 * Shows history records as rows holding a display timestamp and content text, reusing row views
 * through a holder kept in the view tag. The adapter keeps the caller's list itself rather than a
 * copy, so appendAll and replaceAll change that same list.
 */
package com.talvefen.dongyuan.bigualu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.bean.SocketHistory;
import com.talvefen.dongyuan.bigualu.xinding.R;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {

	Context context;
	List<SocketHistory> records;

	public HistoryAdapter(Context context, List<SocketHistory> records) {
		this.context = context;
		this.records = records;
	}

	/**
	 * Neither this nor replaceAll notifies the view; call notifyDataSetChanged afterwards for the
	 * rows to refresh.
	 */
	public void appendAll(List<SocketHistory> newRecords) {
		records.addAll(newRecords);
	}

	/**
	 * Clears first, so the list ends up holding exactly the new records in their given order.
	 */
	public void replaceAll(List<SocketHistory> newRecords) {
		records.clear();
		records.addAll(newRecords);
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int i) {
		// Unlike the device adapter, this does not guard the index, and an out-of-range index gets
		// the list's own exception.
		return records.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	final class HistoryViewHolder {
		TextView timeView;
		TextView valueView;
	}

	@Override
	public View getView(int i, View v, ViewGroup vg) {
		HistoryViewHolder holder = null;
		if (v == null) {
			holder = new HistoryViewHolder();
			v = LayoutInflater.from(context).inflate(R.layout.item_historylist, null);
			holder.timeView = (TextView) v.findViewById(R.id.historyTime);
			holder.valueView = (TextView) v.findViewById(R.id.historyValue);
			v.setTag(holder);
		} else {
			holder = (HistoryViewHolder) v.getTag();
		}

		SocketHistory history = records.get(i);
		holder.timeView.setText(history.getDisplayTimestamp());
		holder.valueView.setText(history.getContent());
		return v;
	}

}
