/*
 * Replaces the current week day's schedule with a chosen number of evenly spaced segments, then
 * returns the whole serialized schedule to the caller. setupViews offers segment counts 2 to 8 in
 * a PickerView and loads the device's two schedule arrays and its week. The sure button runs
 * buildTimerString, which writes new times and temperatures into that day's triple and joins the
 * array. Both buttons finish with result code 1 and a "data" extra, which is empty on cancel.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

import com.talvefen.dongyuan.bigualu.ui.widget.PickerView;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_timer_auto)
public class TimerAutoActivity extends BaseControlActivity {

    private int week = 0;

    private String[] allTimes07 = {"0","0","0","0","0","0","0","0","0","0","0","0","0"};
    private String[] allTimes08 = {"0","0","0","0","0","0","0","0","0","0"};


    @ViewById
    PickerView pickerView;

    /**
     * Number of segments; its default of 2 equals the first listed value, which setSelected(0)
     * shows.
     */
    int slotCount = 2;

    @AfterViews
    void setupViews(){

        //获取设备对象
           super.getDeviceInfo();

        showTitle(R.string.timer_p4_btn_01);

        List<String> mlist = new ArrayList<>();
        // Builds the labels "2" to "8"; the listener below sets slotCount to 2 + selectedId.
        for (int i = 1; i < 8; i++) {
            mlist.add(String.valueOf(i + 1));
        }

        pickerView.setData(mlist);
        pickerView.setSelected(0);
        pickerView.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(int selectedId, Object item) {
                slotCount = 2 + selectedId;
            }
        });

        allTimes07 = device.getTimerInfo().getAllTimes07();

        allTimes08 = device.getTimerInfo().getAllTimes08();

        //当前闹钟的星期
         week = device.getTimerInfo().getWeek();

    }

    @Click({R.id.btnSure, R.id.btnCancel})
    void onButtonClick(View v){

        switch (v.getId()){
            case R.id.btnSure:

                String timer = buildTimerString("1");
                // Returns the rebuilt schedule in the "data" extra with result code 1; cancel uses
                // the same code with an empty string.
                setResult(1, getIntent().putExtra("data", timer));

                finish();

                break;
            case R.id.btnCancel:
                setResult(1, getIntent().putExtra("data", ""));
                finish();
                break;
        }
    }



    private String buildTimerString(String flag){

        String timeList ="";
        String tempList = "";
        StringBuffer timer = new StringBuffer();
        // Ceiling of 48/slotCount: a count of 3 gives 16 (16,32,48), and a count of 5 gives 10
        // (10,20,30,40,50, the last capped to 48).
        int average = (48 + slotCount - 1) / slotCount;
        for(int i=0;i<slotCount;i++)
        {
            if(i==0){
                // Only the first start is zero-padded; later starts are plain numbers.
                timeList = String.format("%02d",(i+1)*average);
                if (device.getFlag() == 4) {
                    tempList = "45";
                } else {
                    tempList = "25";
                }
            }
            else{
                // Starts past 48 are capped at 48; e.g. a count of 7 gives step 7, and its last
                // value 49 becomes 48.
                timeList = timeList+","+ (((i+1)*average>48) ? "48" : String.valueOf((i+1)*average));
                if (device.getFlag() == 4) {
                    tempList = tempList+","+"45";
                } else {
                    tempList = tempList+","+"25";
                }
            }

        }

        //补齐剩下的选择项
        for(int j =0;j<8-slotCount;j++){
            //补时间的48
            timeList = timeList+","+"48";
            //补温度的48
            tempList = tempList+","+"48";
        }

        // Overwrites the week's whole triple, including its week number, so a week that was unset
        // now appears in the output. Other weeks keep their stored values, and weeks whose
        // week-number slot is "0" are left out.
        if(week>=1 && week<=4)
        {
            // Week 2 gives index 4, so the week number, times and temperatures go to slots 4, 5
            // and 6.
            int index7 = (week - 1) * 3 + 1;
            allTimes07[index7] = String.valueOf(week);
            allTimes07[index7+1] = timeList;
            allTimes07[index7+2] = tempList;

            for (int i = 0; i < allTimes07.length; i++) {
                if (i == 0) {
                    timer.append(flag).append(";");
                } else {
                    // (i-1)/3*3+1 is the week slot of the triple that holds i; e.g. i=6 gives slot
                    // 4.
                    if (!allTimes07[(i - 1) / 3 * 3 + 1].equals("0")) {
                        timer.append(allTimes07[i]).append(";");
                    }
                }
            }
        }
        else if(week>=5 && week<=7)
        {
            int index8 = (week - 5) * 3 + 1;

            allTimes08[index8] = String.valueOf(week);
            allTimes08[index8+1] = timeList;
            allTimes08[index8+2] = tempList;

            for (int i = 0; i < allTimes08.length; i++) {
                if (i == 0) {
                    timer.append(flag).append(";");
                } else {
                    if (!allTimes08[(i - 1) / 3 * 3 + 1].equals("0")) {
                        timer.append(allTimes08[i]).append(";");
                    }
                }
            }
        }

        // Strips the trailing ";"; a week outside 1..7 returns an empty string.
        return timer.toString().length() == 0 ? timer.toString() : timer.toString().substring(0, timer.toString().length() - 1);
    }

}
