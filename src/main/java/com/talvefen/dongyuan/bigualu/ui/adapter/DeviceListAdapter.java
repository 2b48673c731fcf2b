/*
 * Binds a list of socket devices to rows that show a numbered label, a title and the online state,
 * with colors and background picked by that state. Each bind attaches fresh listener objects that
 * carry the row's position. They call back through the adapter's package-visible listener field,
 * so the one DeviceActionListener set via setListener receives every row's events. The title
 * button's click listener disables the button and uses the adapter's handler to re-enable it one
 * second later. During that gap the touch listener shows a wait message for any press.
 */
package com.talvefen.dongyuan.bigualu.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.xinding.R;

import java.util.List;

public class DeviceListAdapter extends BaseAdapter {

	Context context;
	List<SocketDevice> devices;
	DeviceActionListener listener;
	/**
	 * Created with the constructing thread's looper, so the delayed re-enable tasks posted through
	 * it run on that thread.
	 */
	Handler handler;

	/**
	 * Row clicks arrive as onItemClick, long presses as onItemLongClick and title button clicks as
	 * onTitleClick, each with the row index.
	 */
	public interface DeviceActionListener {
		void onItemClick(int offset);
		void onItemLongClick(int offset);
		void onTitleClick(int offset);
		void onSwitchChanged(int offset, boolean isChecked);
	}

	public DeviceListAdapter(Context context, List<SocketDevice> devices) {
		this.context = context;
		this.devices = devices;
		this.handler = new Handler();
	}

	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns null for any index at or past the end instead of throwing.
		return i >= getCount() ? null : devices.get(i);
	}

	public SocketDevice getDevice(int i) {
		return i >= getCount() ? null : (SocketDevice) getItem(i);
	}

	public void setListener(DeviceActionListener listener) {
		this.listener = listener;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	class DeviceViewHolder {
		LinearLayout rootView;
		TextView labelId;
		TextView labelTitle;
		ImageButton titleButton;
		TextView statusView;
	}

	@Override
	public View getView(int i, View view, final ViewGroup viewgroup) {
		if (i >= getCount()) {
			return view;// 如果当前下标超出列表的总长时，直接返回原view
		}

		DeviceViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_deivcelist, null);
			holder = new DeviceViewHolder();
			holder.labelId = (TextView) view.findViewById(R.id.deviceItemLabelID);
			holder.labelTitle = (TextView) view.findViewById(R.id.deviceItemLabelTitle);
			holder.statusView = (TextView) view.findViewById(R.id.deviceItemStatus);
			holder.rootView = (LinearLayout) view.findViewById(R.id.deviceItemRootView);
			holder.titleButton = (ImageButton) view.findViewById(R.id.deviceItemTitle);
			view.setTag(holder);
		} else {
			holder = (DeviceViewHolder) view.getTag();
		}
		
		// New listeners are made on every bind because a recycled row view would otherwise keep
		// the position of the row it showed before.
		holder.rootView.setOnLongClickListener(new DeviceLongClickListener(this, i));
		holder.rootView.setOnClickListener(new DeviceClickListener(this, i));
		holder.titleButton.setOnClickListener(new ThrottledClickListener(this, i));
		holder.titleButton.setOnTouchListener(new MultiClickTouchListener(this));

		// ----- The following code to format the list data ------
		String label = context.getResources().getString(R.string.title_bar_text_device) + (i + 1) + ":" + devices.get(i).getId();
		holder.labelId.setText(label);
		holder.labelTitle.setText(devices.get(i).getTitle(context));
		holder.statusView.setText(devices.get(i).isOnline() ? context.getString(R.string.online) : context.getString(R.string.offline));

		holder.rootView.setBackgroundDrawable(devices.get(i).isOnline() ? context.getResources().getDrawable(R.drawable.device_item_online) : context.getResources().getDrawable(R.drawable.device_item_offline));
		holder.labelId.setTextColor(devices.get(i).isOnline() ? context.getResources().getColor(R.color.device_item_color) : context.getResources().getColor(R.color.grey));
		holder.statusView.setTextColor(devices.get(i).isOnline() ? context.getResources().getColor(R.color.device_item_color) : context.getResources().getColor(R.color.grey));

		switch (5) {
		case 2:
		case 3:
		case 4:
			holder.labelTitle.setTextColor(devices.get(i).isOnline() ? context.getResources().getColor(R.color.device_item_color) : context.getResources().getColor(R.color.grey));
			break;
		default:
			break;
		}

		return view;
	}

}
