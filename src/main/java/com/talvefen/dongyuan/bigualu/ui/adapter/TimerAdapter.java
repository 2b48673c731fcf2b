/*
 * Shows timer entries as rows with a name and a status icon, and reports taps on the icon through
 * a single TimerToggleListener. The name is a fixed resource string followed by the timer's
 * number. The first and last rows always show the same fixed icon whatever their checked state,
 * while the rows between them show one of two icons chosen by isChecked. Taps on every row,
 * including the first and last, still reach the listener.
 */
package com.talvefen.dongyuan.bigualu.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.bean.TimerItem;
import com.talvefen.dongyuan.bigualu.xinding.R;

import java.util.List;

public class TimerAdapter extends BaseAdapter {
	Context context;
	List<TimerItem> timers;
	TimerToggleListener listener;
	Handler handler;

	public interface TimerToggleListener {
		void onToggle(int offset);
	}

	public TimerAdapter(Context context, List<TimerItem> timers) {
		this.context = context;
		this.timers = timers;
        this.handler = new Handler();
	}

	@Override
	public int getCount() {
		return timers.size();
	}

	@Override
	public Object getItem(int i) {
		return i >= getCount() ? null : timers.get(i);
	}

    /**
     * Returns null for an index at or past the end, like getItem.
     */
    public TimerItem getTimer(int i) {
        return i >= getCount() ? null : (TimerItem) getItem(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

	public void setListener(TimerToggleListener listener) {
        this.listener = listener;
	}

    final static class TimerViewHolder {
		TextView nameView;
		ImageView statusView;
        RelativeLayout rootView;
	}

    @Override
	public View getView(final int i, View view, ViewGroup viewgroup) {
        if (i >= getCount()) {
            return view;// 如果当前下标超出列表的总长时，直接返回原view
        }

        TimerViewHolder holder = null;
        if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_timerdel, null);
			holder = new TimerViewHolder();
			holder.nameView = (TextView) view.findViewById(R.id.txtTimerName);
			holder.statusView = (ImageView) view.findViewById(R.id.imgStatus);
            holder.rootView = (RelativeLayout) view.findViewById(R.id.timerItemRootView);
			view.setTag(holder);
		} else {
			holder = (TimerViewHolder) view.getTag();
		}

        // A fresh listener per bind keeps the position right when a row view is recycled for
        // another timer.
        holder.statusView.setOnClickListener(new TimerToggleClickListener(this, i));

        holder.nameView.setText(context.getResources().getString(R.string.timer_auto_02) + timers.get(i).getNumber());
        // With four timers, rows 0 and 3 get the fixed icon and rows 1 and 2 follow isChecked;
        // with one timer, row 0 is both first and last.
        if (i == 0 || i == timers.size() - 1) {
            holder.statusView.setBackgroundResource(R.drawable.icon_bukexuan);
        } else {
            holder.statusView.setBackgroundResource(timers.get(i).isChecked() ? R.drawable.icon_xuanze : R.drawable.icon_kexuan);
        }
		
		return view;
	}

}
