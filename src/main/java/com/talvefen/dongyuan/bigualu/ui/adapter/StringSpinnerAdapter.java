/*
 * Spinner adapter over a string array that styles the closed spinner and its dropdown differently.
 * The selected item shows 16 sp centered blue text, and each dropdown entry shows 22 sp black
 * text. Both views reuse a passed-in view when given one and otherwise inflate the platform
 * dropdown item layout. Both read the text by position from the same array given to the
 * superclass.
 */
package com.talvefen.dongyuan.bigualu.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.xinding.R;

public class StringSpinnerAdapter extends ArrayAdapter<String> {

	private Context context;
	private String[] items;

	public StringSpinnerAdapter(Context c, String[] items) {
		super(c, android.R.layout.simple_spinner_item, items);
		context = c;
		this.items = items;
	}

	// 载入下拉式样
	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(
					android.R.layout.simple_spinner_dropdown_item,
					parent, false);
		}
		// setTextSize takes scaled pixels, so 22 here follows the user's font scale.
		TextView txtTip = (TextView) convertView.findViewById(android.R.id.text1);
		txtTip.setText(items[position]);
		txtTip.setTextSize(22);
		txtTip.setTextColor(Color.BLACK);
		return convertView;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(
					android.R.layout.simple_spinner_dropdown_item,
					parent, false);
		}
		TextView txtTip = (TextView) convertView.findViewById(android.R.id.text1);
		txtTip.setText(items[position]);
		txtTip.setTextSize(16);
		txtTip.setGravity(Gravity.CENTER);
		txtTip.setTextColor(context.getResources().getColor(R.color.blue));
		return convertView;
	}

}
