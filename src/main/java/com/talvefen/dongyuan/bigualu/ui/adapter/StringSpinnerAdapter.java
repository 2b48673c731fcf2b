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

	/**
	 * Keeps its own reference to items because both views index it directly by position.
	 */
	public StringSpinnerAdapter(Context c, String[] items) {
		super(c, android.R.layout.simple_spinner_item, items);
		context = c;
		this.items = items;
	}

	// 载入下拉式样
	@Override
	public View getDropDownView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		// Drop-down rows use 22 sp black text.
		if (paramView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			paramView = inflater.inflate(
					android.R.layout.simple_spinner_dropdown_item,
					paramViewGroup, false);
		}
		TextView txtTip = (TextView) paramView.findViewById(android.R.id.text1);
		txtTip.setText(items[paramInt]);
		txtTip.setTextSize(22);
		txtTip.setTextColor(Color.BLACK);
		return paramView;
	}

	@Override
	public View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		// The closed spinner reuses the drop-down layout but with 16 sp centered blue text.
		if (paramView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			paramView = inflater.inflate(
					android.R.layout.simple_spinner_dropdown_item,
					paramViewGroup, false);
		}
		TextView txtTip = (TextView) paramView.findViewById(android.R.id.text1);
		txtTip.setText(items[paramInt]);
		txtTip.setTextSize(16);
		txtTip.setGravity(Gravity.CENTER);
		txtTip.setTextColor(context.getResources().getColor(R.color.blue));
		return paramView;
	}

}
