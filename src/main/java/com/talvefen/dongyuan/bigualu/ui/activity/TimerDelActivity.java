/*
 * Lets the user pick timer entries of one week number to delete, then returns the remaining
 * schedule as a string. loadTimerData copies the device's two timer arrays and week, and
 * loadWeekItems turns that week's time and value lists into checkable rows. onToggle flips rows;
 * on confirm, buildSaveData writes the unchecked rows back into the array and serializes it. The
 * result goes back with result code 1 under the "data" extra, which is empty on cancel.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;
import android.widget.ListView;

import com.talvefen.dongyuan.bigualu.bean.TimerItem;
import com.talvefen.dongyuan.bigualu.ui.adapter.TimerAdapter;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_timer_del)
public class TimerDelActivity extends BaseControlActivity implements TimerAdapter.TimerToggleListener {

    private TimerAdapter adapter;

    /**
     * Slot 0 holds a flag; weeks 1 to 4 then take three slots each: a marker that is "0" when the
     * week has no timer, a comma-separated time list and a matching value list.
     */
    private String[] times07 = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};

    /**
     * Same layout for weeks 5 to 7, so 1 + 3 × 3 slots.
     */
    private String[] times08 = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};

    /**
     * Stays 0 until loadTimerData runs; with 0, loadWeekItems shows no rows and buildSaveData
     * returns an empty string.
     */
    private int week = 0;

    private String selectedTimes = "";
    private String selectedValues = "";
    private int checkedCount = 0;

    @ViewById
    ListView listView;
    private List<TimerItem> timerItems;


    @AfterViews
    void loadTimerData() {

        super.getDeviceInfo();

        showTitle(R.string.timer_del_titile);

        // device must already be set from the intent, or getTimerInfo throws.
        times07 = device.getTimerInfo().getAllTimes07();
        times08 = device.getTimerInfo().getAllTimes08();
        week = device.getTimerInfo().getWeek();

        // 初始化列表数据
        timerItems = new ArrayList<>();
        // The adapter must exist before loadWeekItems, which calls its notifyDataSetChanged.
        adapter = new TimerAdapter(this, timerItems);
        adapter.setListener(this);
        listView.setAdapter(adapter);

        loadWeekItems(week);
    }

    @Click({R.id.btnSure, R.id.btnCancel})
    void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                // buildSaveData has to run first because it recounts checkedCount; it also
                // overwrites the copied arrays whether or not the result is accepted.
                String data = buildSaveData("1");

                if (checkedCount == 0) {
                    showMessage(getResources().getString(R.string.timer_del_msg02));
                } else if (checkedCount == timerItems.size()) {
                    showMessage(getResources().getString(R.string.timer_del_msg03));
                } else {
                    // Confirm and cancel both use result code 1, so the caller tells them apart by
                    // whether "data" is empty.
                    setResult(1, getIntent().putExtra("data", data));
                    finish();
                }
                break;
            case R.id.btnCancel:
                setResult(1, getIntent().putExtra("data", ""));
                finish();
                break;

        }
    }


    private void loadWeekItems(int week) {

        timerItems.clear();
        String[] times = null;
        String[] values = null;

        if (week == 1 || week == 2 || week == 3 || week == 4) {
            // Week 3 gives (3 − 1) × 3 + 1 = 7, so the times come from slot 8 and the values from
            // slot 9; week 6 below gives slot 4 of times08.
            int k = (week - 1) * 3 + 1;
            if (!times07[k].equals("0")) {
                times = times07[k + 1].split(",");
                values = times07[k + 2].split(",");
            }
        } else if (week == 5 || week == 6 || week == 7) {
            int k = (week - 5) * 3 + 1;
            if (!times08[k].equals("0")) {
                times = times08[k + 1].split(",");
                values = times08[k + 2].split(",");
            }
        }

        // Rows are numbered from 1; values needs an entry for each time that is read, or values[i]
        // throws.
        if (times != null && times.length > 0) {
            for (int i = 0; i < times.length; i++) {
                TimerItem timerItem = new TimerItem();
                timerItem.setNumber(String.valueOf(i + 1));
                timerItem.setTime(times[i]);
                timerItem.setTemperature(values[i]);
                timerItem.setChecked(false);
                timerItems.add(timerItem);

                // The first "48" entry is still added as a row, then reading stops and any later
                // entries are dropped.
                if (times[i].equals("48")) {
                    break;
                }

            }
        }

        adapter.notifyDataSetChanged();
    }

    //构造删除后的定时数据
    private String buildSaveData(String isOn) {
        StringBuffer sb = new StringBuffer();
        checkedCount = 0;
        selectedTimes = "";
        selectedValues = "";

        // Padding brings the lists back to eight entries: with three rows kept, count falls from 8
        // to 5 and five ",48" entries are appended. With more than eight rows kept, count goes
        // negative and nothing is appended.
        int count = 8;
        for (int i = 0; i < timerItems.size(); i++) {
            TimerItem timerItem = timerItems.get(i);

            if (!timerItem.isChecked()) {
                count--;
                if (selectedTimes.equals("")) {
                    selectedTimes = timerItem.getTime();
                    selectedValues = timerItem.getTemperature();
                } else {
                    selectedTimes = selectedTimes + "," + timerItem.getTime();
                    selectedValues = selectedValues + "," + timerItem.getTemperature();
                }
            } else {
                checkedCount++;
            }
        }


        for (int i = 0; i < count; i++) {
            selectedTimes = selectedTimes + ",48";
            selectedValues = selectedValues + ",48";
        }


        if (week >= 1 && week <= 4) {
            int k = (week - 1) * 3 + 1;
            times07[k + 1] = selectedTimes;
            times07[k + 2] = selectedValues;

            // Slot 0 is replaced by isOn. A week whose week-number slot is "0" is left out whole,
            // and the rest are joined with ';'.
            for (int i = 0; i < times07.length; i++) {
                if (i == 0) {
                    sb.append(isOn).append(";");
                } else if (!times07[(i - 1) / 3 * 3 + 1].equals("0")) {
                    sb.append(times07[i]).append(";");
                }
            }

        } else if (week >= 5 && week <= 7) {
            int k = (week - 5) * 3 + 1;
            times08[k + 1] = selectedTimes;
            times08[k + 2] = selectedValues;

            for (int i = 0; i < times08.length; i++) {
                if (i == 0) {
                    sb.append(isOn).append(";");
                } else if (!times08[(i - 1) / 3 * 3 + 1].equals("0")) {
                    sb.append(times08[i]).append(";");
                }
            }
        }

        // Drops the trailing ';'; for a week outside 1 to 7 nothing was appended, so the empty
        // string is returned.
        return (sb.toString().length() == 0) ? sb.toString() : sb.toString().substring(0, sb.toString().length() - 1);

    }


    // 首尾两项不可选，其余项切换选择状态
    @Override
    public void onToggle(int position) {

        int count = timerItems.size();

        // With five rows only positions 1 to 3 toggle; with one or two rows none do.
        if (position == 0 || position == count - 1) {
        } else {
            TimerItem timerItem = timerItems.get(position);

            if (timerItem != null) {
                timerItem.setChecked(!timerItem.isChecked());
                adapter.notifyDataSetChanged();
            }
        }

    }
}
