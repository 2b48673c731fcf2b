/*
 * Inflates widget_timer_view, keeps its switch and time text, and adds seven weighted day check
 * boxes labelled from widget_week_days. The switch label is chosen once, from the view id, through
 * getSensorType. Tapping the time parses the current "HH:mm" text into a 24-hour TimePickerDialog.
 * The dialog's result comes back through onTimeSet and is written as zero-padded text. getWeek and
 * setWeek convert the boxes to and from a Monday-first form.
 */
package com.talvefen.dongyuan.bigualu.ui.widget;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.talvefen.dongyuan.bigualu.xinding.R;

import java.util.Locale;

/**
 * One timer of the socket timer screen: enable switch, time ("HH:mm", tap to change) and days
 * (Monday first). The view with id dingshiKai switches the device on (sensor type "1"), any other
 * switches it off ("0").
 */
public class TimerView extends LinearLayout implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {

    private final CompoundButton timerSwitch;
    private final TextView timeView;
    private final CheckBox[] days = new CheckBox[7];

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_timer_view, this);
        timerSwitch = (CompoundButton) findViewById(R.id.widget_timer_switch);
        // The View constructor has already applied the id from XML, so the label fits the id given
        // in the layout; a later setId does not relabel it.
        timerSwitch.setText(getSensorType().equals("1") ? R.string.widget_timer_on : R.string.widget_timer_off);
        timeView = (TextView) findViewById(R.id.widget_timer_time);
        timeView.setOnClickListener(this);
        LinearLayout week = (LinearLayout) findViewById(R.id.widget_timer_week);
        String[] labels = getResources().getStringArray(R.array.widget_week_days);
        // widget_week_days must hold at least seven labels.
        for (int i = 0; i < days.length; i++) {
            days[i] = new CheckBox(context);
            days[i].setText(labels[i]);
            week.addView(days[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public boolean isTimerOn() {
        return timerSwitch.isChecked();
    }

    public void setTimerOn(boolean on) {
        timerSwitch.setChecked(on);
    }

    public String getSensorType() {
        return getId() == R.id.dingshiKai ? "1" : "0";
    }

    public String getTime() {
        return timeView.getText().toString();
    }

    public void setTime(String time) {
        timeView.setText(time);
    }

    /** Seven "1"/"0" digits, Monday first. */
    public String getWeek() {
        StringBuilder week = new StringBuilder();
        for (CheckBox day : days) {
            // One digit per box, Monday first; with Monday and Friday checked this gives
            // "1000100".
            week.append(day.isChecked() ? "1" : "0");
        }
        return week.toString();
    }

    /**
     * week needs at least seven entries; only the first seven are read.
     */
    public void setWeek(boolean[] week) {
        for (int i = 0; i < days.length; i++) {
            days[i].setChecked(week[i]);
        }
    }

    @Override
    public void onClick(View v) {
        // The text must be "H:m" with numeric parts. Empty text or a missing colon makes this
        // throw, so setTime has to run before the first tap.
        String[] time = getTime().split(":");
        new TimePickerDialog(getContext(), this, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Locale.US keeps ASCII digits; 7 and 5 give "07:05", the same form onClick parses.
        setTime(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
    }
}
