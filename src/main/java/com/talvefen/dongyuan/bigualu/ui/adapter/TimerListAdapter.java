/*
 * ListView adapter over the caller's TimerItem list, kept by reference, so changes show after a
 * data-set refresh. getView inflates a row only when no recycled view is given and caches its
 * child views in a ViewHolder stored as the tag. Each bind fills in the number, start time, end
 * time and temperature, and attaches a new click listener for that position.
 */
package com.talvefen.dongyuan.bigualu.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.bean.TimerItem;
import com.talvefen.dongyuan.bigualu.xinding.R;

import java.util.List;

public class TimerListAdapter extends BaseAdapter {

    Context context;
    /**
     * Held without copying; a null list makes getCount throw.
     */
    List<TimerItem> timers;
    Handler handler;
    OnItemClickListener itemClickListener;

    public TimerListAdapter(Context context, List<TimerItem> timers) {
        this.context = context;
        this.timers = timers;
        handler = new Handler();
    }

    @Override
    public int getCount() {
        return timers.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end return null. Negative positions are not checked and reach
        // List.get.
        return position >= getCount() ? null : timers.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public TimerItem getTimer(int position){
        return position >= getCount() ? null : (TimerItem) getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Out-of-range positions return convertView unchanged, which may be null.
        if (position >= getCount()) {
            return convertView;
        }

        if (convertView == null) {
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_timerlist, null);
            holder = new ViewHolder();
            holder.timerNoView = (TextView) convertView.findViewById(R.id.txtTimerNo);
            holder.timerStartView = (TextView) convertView.findViewById(R.id.txtTimerStart);
            holder.timerEndView = (TextView) convertView.findViewById(R.id.txtTimerEnd);
            holder.tempView = (TextView) convertView.findViewById(R.id.txtTemp);
            holder.rootView = (LinearLayout) convertView.findViewById(R.id.timerItemRootView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Replaced on every bind because a recycled row can show a different position.
        holder.rootView.setOnClickListener(new TimerItemClickListener(this, position));
        holder.timerNoView.setText(timers.get(position).getNumber());
        holder.timerStartView.setText(timers.get(position).getStartTime());
        holder.timerEndView.setText(timers.get(position).getEndTime());
        holder.tempView.setText(timers.get(position).getTemperature());

        return convertView;
    }

    class ViewHolder {
        TextView timerNoView;
        TextView timerStartView;
        TextView timerEndView;
        TextView tempView;
        LinearLayout rootView;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
