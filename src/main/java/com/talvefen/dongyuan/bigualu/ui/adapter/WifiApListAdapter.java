/*
 * Lists Wi-Fi scan results as rows that show only each network's SSID, reusing row views through a
 * holder kept in the view tag. It holds the caller's list itself, so changes to that list appear
 * once the view is told the data changed.
 */
package com.talvefen.dongyuan.bigualu.ui.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.xinding.R;

import java.util.List;

public class WifiApListAdapter extends BaseAdapter {

	Context context;
	List<ScanResult> results;

	public WifiApListAdapter(Context context, List<ScanResult> results) {
		this.context = context;
		this.results = results;
	}

	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int i) {
		// There is no bounds guard here; an out-of-range index throws from the list.
		return results.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	final class WifiViewHolder {
		TextView ssidView;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		WifiViewHolder holder = null;
		if (view == null) {
			holder = new WifiViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_wifiaplist, null);
			holder.ssidView = (TextView) view.findViewById(R.id.ap_ssid);
			view.setTag(holder);
		} else {
			holder = (WifiViewHolder) view.getTag();
		}
		holder.ssidView.setText(results.get(i).SSID);
		return view;
	}

}
