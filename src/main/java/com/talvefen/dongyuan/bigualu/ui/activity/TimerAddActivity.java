/*
 * Lets the user insert one more time segment, with a start time and a temperature, into the stored
 * schedule of the device's current week day, then returns the rebuilt schedule to the caller.
 * setupViews reads that day's start-time and temperature lists from the device timer info and
 * fills two pickers. On confirm, onButtonClick checks the choice against the next and previous
 * segments, and buildTimerString splices it in and serializes the whole array. The picker
 * listeners keep selectedValue and defaultTemp current, and those two fields are what the later
 * steps read.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.ui.widget.SNNumberPicker;
import com.talvefen.dongyuan.bigualu.util.CountryNameResolver;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_timer_add)
public class TimerAddActivity extends BaseControlActivity {

    /**
     * Position of the week's number within its array; the start-time list is at +1 and the
     * temperature list at +2.
     */
    private int selectedIndex = 0;

    /**
     * 1-based number of the segment being added: list entry currentNo-2 is the previous segment
     * and entry currentNo-1 is the one it must precede.
     */
    private int currentNo = 0;         //已添加定时组当前组

    /**
     * Day of week 1..7: days 1–4 live in allTimes07 and days 5–7 in allTimes08, and any other
     * value leaves every week branch below untaken.
     */
    private int week = 1;

    private String timerValue = "0";

    /**
     * Slot 0 is followed by four triples of [week, start-time CSV, temperature CSV] for weeks 1–4;
     * allTimes08 holds three such triples for weeks 5–7. Slot 0 is replaced by the flag when
     * serializing.
     */
    private String[] allTimes07 = {"0","0","0","0","0","0","0","0","0","0","0","0","0"};

     private String[] allTimes08 = {"0","0","0","0","0","0","0","0","0","0"};


    @ViewById
    SNNumberPicker timePicker;
    @ViewById
    SNNumberPicker tempPicker;
    @ViewById
    Button sureButton;
    @ViewById
    Button cancelButton;
    @ViewById
    TextView startTimeText;

    /**
     * Current time-picker value, 1-based because the picker's minimum is 1.
     */
    int selectedValue = 1;

    /**
     * Temperature as a bare number string without the ℃ sign; setupViews switches it to "25" when
     * the device flag is not 4.
     */
    String defaultTemp = "45";

    @AfterViews
    void setupViews(){

        //获取设备对象
         super.getDeviceInfo();

        allTimes07 = device.getTimerInfo().getAllTimes07();

        allTimes08 = device.getTimerInfo().getAllTimes08();

        //当前闹钟的星期
        week = device.getTimerInfo().getWeek();

        if(week>=1 && week<=4)
        {
            // Example: week 3 gives index 7, so start times come from slot 8; week 6 gives
            // (6-5)*3+1 = 4 and slot 5 of allTimes08.
            selectedIndex = (week - 1) * 3 + 1;
            timerValue = device.getTimerInfo().getAllTimes07()[selectedIndex+1];
        }
        else if(week>=5 && week<=7)
        {
            selectedIndex = (week - 5) * 3 + 1;
            timerValue = device.getTimerInfo().getAllTimes08()[selectedIndex+1];
        }

        String times[] = timerValue.split(",");

        currentNo = device.getTimerInfo().getCurrNo();

        // 读取上一段起始时间
        try {
            // If currentNo is below 2, or the entry is missing or not a number, the exception is
            // swallowed and the label, initialValue (0) and selectedValue (1) keep their defaults.
            int time = Integer.parseInt(times[currentNo - 2]);
            startTimeText.setText(CountryNameResolver.TIME_LABELS[time]);
            // Previous start + 1 is the lowest value the sure button accepts; e.g. a previous
            // start of 12 opens the picker at 13 and rejects anything under 13.
            initialValue = time + 1;
            selectedValue = time + 1;
        } catch (Exception e){

        }

        showTitle(getResources().getString(R.string.timer_auto_02)+String.valueOf(currentNo));

        List<String> mTimes = new ArrayList<>();

        for (int i = 0; i < CountryNameResolver.PICKER_VALUES.length; i++) {
            mTimes.add(CountryNameResolver.PICKER_VALUES[i]);
        }

        timePicker.setDisplayedValues(toStringArray(mTimes));
        timePicker.setMinValue(1);
        // Picker values run from 1 to size, so value v shows PICKER_VALUES[v-1].
        timePicker.setMaxValue(mTimes.size());
        timePicker.setValue(selectedValue);
        timePicker.setWrapSelectorWheel(true);
        // Blocks focus on the picker's children, so its inner edit field does not take focus.
        timePicker.setDescendantFocusability(SNNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        hideDivider(timePicker);
        timePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedValue = newVal;
            }
        });

        final List<String> mTemps = new ArrayList<>();
        int from, end;
        // The range is [from, end): flag 4 with tempFlag "1" gives 30–80℃ (51 items), flag 4
        // otherwise gives 30–60℃, and any other flag gives 5–30℃ with a default of 25.
        if (device.getFlag() == 4) {
            if (device.getTempFlag().equals("1")) {
                from = 30;
                end = 81;
            } else {
                from = 30;
                end = 61;
            }
        } else {
            defaultTemp = "25";
            from = 5;
            end = 31;
        }

        for (int i = from; i < end; i++) {
            mTemps.add(String.valueOf(i)+"℃");
        }
        tempPicker.setDisplayedValues(toStringArray(mTemps));
        tempPicker.setMinValue(1);
        tempPicker.setMaxValue(mTemps.size());
        // findIndex returns a 1-based position to match minimum value 1; e.g. 45 in the 30-based
        // list is item 15, which is value 16. An absent default falls back to value 1.
        tempPicker.setValue(findIndex(mTemps, defaultTemp));
        tempPicker.setWrapSelectorWheel(true);
        tempPicker.setDescendantFocusability(SNNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        hideDivider(tempPicker);
        tempPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Picker value newVal maps to list item newVal-1; the ℃ sign is stripped so
                // defaultTemp stays a bare number.
                defaultTemp = mTemps.get(newVal - 1).replace("℃", "");
            }
        });
    }

    /**
     * Lowest start value accepted; it stays 0 when no previous segment could be read, which lets
     * any picker value pass this check.
     */
    private int initialValue = 0;   // 起始时间

    @Click({R.id.btnSure, R.id.btnCancel})
    void onButtonClick(View v){
        switch (v.getId()){
            case R.id.btnSure:

                // Together the two checks accept only initialValue up to one below the next
                // segment's start.
                if(isValueValid()){

                        if(initialValue>selectedValue){
                            showMessage(R.string.timer_add_05);
                            return;
                        }

                    String timer = buildTimerString("1");
                    // Returns the serialized schedule in the "data" extra; cancel below uses the
                    // same result code 1 and differs only by an empty string.
                    setResult(1,getIntent().putExtra("data", timer));
                    finish();
                }
                else {
                    showMessage(R.string.timer_add_09);
                    return;
                }
                break;
            case R.id.btnCancel:
                setResult(1, getIntent().putExtra("data", ""));
                finish();
                break;
        }
    }


    // 修改后的时间是否可用（须早于下一段的起始时间）
    private boolean isValueValid(){

        boolean isTrue = true;

        // Reads list entry currentNo-1, the segment the new one is inserted before. If it cannot
        // be read, or week is outside 1..7, beforeTime stays 1 and every picker value (at least 1)
        // fails.
        int beforeTime = 1;
        if(week>=1 && week<=4)
        {
            int index7 = (week - 1) * 3 + 1;
            String times[] = allTimes07[index7+1].split(",");
            try {
                beforeTime = Integer.parseInt(times[currentNo - 1]) ;
            } catch (Exception e) {
                beforeTime = 1;
            }
        }
        else if(week>=5 && week<=7)
        {
            int index8 = (week - 5) * 3 + 1;
            String times[] = allTimes08[index8+1].split(",");

            try {
                beforeTime = Integer.parseInt(times[currentNo - 1]);
            } catch (Exception e) {
                beforeTime = 1;
            }

        }

        // Equal counts as invalid, so the new start must be strictly earlier.
        if(selectedValue>=beforeTime)
            isTrue = false;

        return isTrue;

    }


    /**
     * Rewrites the day's two lists in place, then joins the flag and every array slot not equal to
     * "0" with ";". Returns "" when week is outside 1..7.
     */
    private String buildTimerString(String flag){

        StringBuffer timer = new StringBuffer();

        if(week>=1 && week<=4)
        {
            int index7 = (week - 1) * 3 + 1;
            String times[] = allTimes07[index7+1].split(",");
            String temps[] = allTimes07[index7+2].split(",");

            // 修改了当前时间后  组装新的起始时间和温度
            for(int z = 0;z<times.length;z++){
                // The list keeps its length: entries before currentNo-1 are copied, the new
                // two-digit start and temperature go at currentNo-1, and later ones shift right by
                // one, dropping the old last entry. Example: "06,12,48,48" with currentNo 3 and
                // value 20 becomes "06,12,20,48".
                if(z == 0){
                    allTimes07[index7+1] = times[z];
                    allTimes07[index7+2] = temps[z];
                }
                else{

                    if(z<currentNo-1){
                        allTimes07[index7+1] = allTimes07[index7+1]+","+times[z];
                        allTimes07[index7+2] = allTimes07[index7+2]+","+temps[z];
                    }
                    else if(z == currentNo-1){

                        allTimes07[index7+1] = allTimes07[index7+1]+","+String.format("%02d", selectedValue);
                        allTimes07[index7+2] = allTimes07[index7+2]+","+defaultTemp;
                    }
                    else if(z>currentNo-1){

                        allTimes07[index7+1] = allTimes07[index7+1]+","+times[z-1];
                        allTimes07[index7+2] = allTimes07[index7+2]+","+temps[z-1];
                    }

                }
            }

            // Each slot is tested on its own, so any single slot holding "0" is skipped, not only
            // a whole unset week.
            for (int i = 0; i < allTimes07.length; i++) {
                if (i == 0) {
                    timer.append(flag).append(";");
                } else {
                    if (!allTimes07[i].equals("0")) {
                        timer.append(allTimes07[i]).append(";");
                    }
                }
            }
        }

        else if(week>=5 && week<=7)
        {
            // Same splicing and joining as the weeks 1–4 branch, applied to allTimes08.
            int index8 = (week - 5) * 3 + 1;
            String times[] = allTimes08[index8+1].split(",");
            String temps[] = allTimes08[index8+2].split(",");

            // 修改了当前时间后  组装新的起始时间和温度
            for(int z = 0;z<times.length;z++){
                if(z == 0){
                    allTimes08[index8+1] = times[z];
                    allTimes08[index8+2] = temps[z];
                }
                else{

                    if(z<currentNo-1){
                        allTimes08[index8+1] = allTimes08[index8+1]+","+times[z];
                        allTimes08[index8+2] = allTimes08[index8+2]+","+temps[z];
                    }
                    else if(z == currentNo-1){

                        allTimes08[index8+1] = allTimes08[index8+1]+","+String.format("%02d", selectedValue);
                        allTimes08[index8+2] = allTimes08[index8+2]+","+defaultTemp;
                    }
                    else if(z>currentNo-1){

                        allTimes08[index8+1] = allTimes08[index8+1]+","+times[z-1];
                        allTimes08[index8+2] = allTimes08[index8+2]+","+temps[z-1];
                    }

                }
            }

            for (int i = 0; i < allTimes08.length; i++) {
                if (i == 0) {
                    timer.append(flag).append(";");
                } else {
                    if (!allTimes08[i].equals("0")) {
                        timer.append(allTimes08[i]).append(";");
                    }
                }
            }
        }

        // Drops the trailing ";" left by the last append.
        return timer.toString().length() == 0 ? timer.toString() : timer.toString().substring(0, timer.toString().length() - 1);
    }

    /**
     * Uses reflection to set NumberPicker's private mSelectionDivider field to a transparent
     * drawable. If no field has that name nothing changes, and failures are only printed.
     */
    private void hideDivider(NumberPicker picker){
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(getResources().getColor(android.R.color.transparent)));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Only one field can carry that name, so the scan stops at the first match.
                break;
            }
        }
    }

    private String[] toStringArray(List<String> list) {
        String[] strings = new String[list.size()];
        list.toArray(strings);
        return strings;
    }

    /**
     * Compares without the ℃ sign; a null or empty flag, a null list, or no match all give 1, the
     * first picker value.
     */
    private int findIndex(List<String> list, String flag) {
        if (flag == null || flag.equals("") || list == null) {
            return 1;
        } else {
            for (int i=0; i<list.size(); i++) {
                if (list.get(i).replace("℃", "").equals(flag)) {
                    return i+1;
                }
            }
            return 1;
        }
    }

}
