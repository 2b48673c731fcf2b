/*
 * Lets the user pick a number from a picker built from the device's existing timer slots for the
 * timer's current weekday. The choice is passed on to TimerAddActivity_ as the timer's current
 * number. initPicker reads the week and the slot string, counts the slot entries and builds the
 * picker list. Confirm stores the choice and launches request 2, and the result of that request is
 * relayed to this screen's caller with result code 1.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.content.Intent;
import android.view.View;

import com.talvefen.dongyuan.bigualu.ui.widget.PickerView;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_timer_add_1)
public class TimerAdd1Activity extends BaseControlActivity {
    /**
     * 自定义控件
     */
    @ViewById
    PickerView numberPicker;

    /**
     * Timer weekday read from the device; 1 to 4 select getAllTimes07(), 5 to 7 select
     * getAllTimes08(), and any other value keeps timeSlots at "0".
     */
    private int weekday = 0;

    /**
     * 总次数
     */
    private int itemCount = 1;

    /**
     * 选择次数
     */
    int selectedIndex = 0;

    /**
     * 目前的开关机时间
     */
    private String timeSlots = "0";

    @AfterViews
    void initPicker() {
        super.getDeviceInfo();
        showTitle(R.string.timer_p4_btn_02);
        weekday = device.getTimerInfo().getWeek();

        // Example: weekday 2 gives index_result (2-1)*3+1 = 4, so entry 5 of getAllTimes07() is
        // read; weekday 6 gives (6-5)*3+1 = 4 and entry 5 of getAllTimes08().
        if (weekday >= 1 && weekday <= 4) {
            final int index_result = (weekday - 1) * 3 + 1;
            timeSlots = device.getTimerInfo().getAllTimes07()[index_result + 1];
        } else if (weekday >= 5 && weekday <= 7) {
            final int index_result = (weekday - 5) * 3 + 1;
            timeSlots = device.getTimerInfo().getAllTimes08()[index_result + 1];
        }

        // itemCount becomes the count of comma-separated entries up to and including the first
        // "48", or all of them if none is "48"; "10,20,48,30" gives 3.
        if (!timeSlots.equals("0")) {
            String[] slots = timeSlots.split(",");
            for (int i = 0; i < slots.length; i++) {

                itemCount = i + 1;
                if (slots[i].equals("48")) {
                    break;
                }
            }
        } else {
            itemCount = 1;
        }


        /**
         * 构建选择器数据
         */
        final List<String> list = new ArrayList<String>();
        // Counts 1 and 2 give the single entry "1", 3 gives "1","2", and above 3 the entries run
        // "1" to itemCount-1; every branch leaves selectedIndex at 1.
        if (itemCount == 2 || itemCount == 1) {
            list.add("1");
            selectedIndex = 1;
        } else if (itemCount == 3) {
            list.add("1");
            list.add("2");
            selectedIndex = 1;
        }else if (itemCount > 3) {
            for (int i = 1; i <= itemCount - 1; i++) {
                if (i == 1) {
                    selectedIndex = i;
                }
                list.add(String.valueOf(i));
            }
        }

        numberPicker.setData(list);
        numberPicker.setSelected(0);
        numberPicker.setOnValueChangeListener(new TimerAdd1ValueChangeListener(this));

        weekday = device.getTimerInfo().getWeek();

    }

    @Click({R.id.btnSure, R.id.btnCancel})
    void onOptionClick(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                // Stores selectedIndex + 1, so with the initial selectedIndex of 1 the current
                // number becomes 2.
                device.getTimerInfo().setCurrNo(selectedIndex + 1);
                TimerAddActivity_.intent(this).withSocketDevice(device).startForResult(2);
                break;
            case R.id.btnCancel:
                // Cancel returns result code 2 with an empty "data" extra added to this screen's
                // own intent.
                setResult(2, getIntent().putExtra("data", ""));
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a non-null reply to request 2 is forwarded, with result code 1, and closes this
        // screen; a null reply leaves it open.
        if (requestCode == 2) {
            if (intent != null) {
                setResult(1, intent);
                finish();
            }
        }
    }
}
