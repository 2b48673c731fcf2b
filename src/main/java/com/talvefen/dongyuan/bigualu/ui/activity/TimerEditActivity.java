/*
 * Lets the user edit one entry of a weekly timer schedule (its time and its temperature) and
 * returns the rebuilt schedule to the caller as an activity result. initViews reads the device's
 * timer tables and picks the week's comma-separated time and temperature lists. It then fills two
 * pickers from the entry numbered currentNo and records the previous entry's time. On confirm,
 * isValid and a prevValue check keep the entry between its neighbours; buildResult then splices
 * the picked values into the week's lists and joins the whole table with ';'. Confirm and cancel
 * both finish with result code 1, and cancel sends empty data.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

@EActivity(R.layout.activity_timer_edit)
public class TimerEditActivity extends BaseControlActivity {

    @ViewById
    SNNumberPicker timerPicker;

    @ViewById
    SNNumberPicker tempPicker;

    @ViewById
    Button sureButton;

    @ViewById
    Button cancelButton;

    @ViewById
    TextView startTimeText;
    /**
     * 1-based number of the entry being edited, so its items sit at index currentNo - 1 in the
     * week's comma lists.
     */
    private int currentNo = 0;
    /**
     * Selects the table group: 1-4 read allTimes07 and 5-7 read allTimes08. Any other value leaves
     * both lists untouched and makes buildResult return an empty string.
     */
    private int week = 1;
    /**
     * Comma-separated time indexes and temperatures of the selected week, one item per entry.
     */
    private String times = "0";
    private String temperatures = "0";
    /**
     * Slot 0 is replaced by the state on save. Slots 1-12 form four groups of three: buildResult
     * checks each group's first slot against "0", the second holds the time list and the third the
     * temperature list. allTimes08 has slot 0 plus three such groups.
     */
    private String[] allTimes07 = new String[]{"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    private String[] allTimes08 = new String[]{"0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};

    /**
     * 1-based timerPicker value for the entry's time; it is also the number written with %02d when
     * saving.
     */
    int selectedValue = 1;
    /**
     * Time index of the previous entry, 0 for the first entry, so the first entry passes the
     * prevValue >= selectedValue check for any picked time.
     */
    private int prevValue = 0;

    /**
     * Temperature as plain digits without the ℃ suffix, the form stored in the temperature list.
     */
    String selectedTemp = "45";

    @AfterViews
    void initViews() {
        super.getDeviceInfo();
        allTimes07 = device.getTimerInfo().getAllTimes07();
        allTimes08 = device.getTimerInfo().getAllTimes08();
        week = device.getTimerInfo().getWeek();
        if (week >= 1 && week <= 4) {
            // Week 1 gives start 1 and week 4 gives start 10; for example, week 2 gives start 4,
            // so the time list is slot 5 and the temperature list is slot 6.
            int start = (week - 1) * 3 + 1;
            times = device.getTimerInfo().getAllTimes07()[start + 1];
            temperatures = device.getTimerInfo().getAllTimes07()[start + 2];
        } else if (week >= 5 && week <= 7) {
            // Weeks 5-7 use allTimes08 the same way. For week 7, start is 7, so indices 8 and 9 of
            // 10 are read. Any other week leaves times and temperatures at "0".
            int start = (week - 5) * 3 + 1;
            times = device.getTimerInfo().getAllTimes08()[start + 1];
            temperatures = device.getTimerInfo().getAllTimes08()[start + 2];
        }

        // Splits the list into per-entry items; for example, "08,12,18" gives three entries.
        String[] timeArray = times.split(",");
        currentNo = device.getTimerInfo().getCurrNo();

        // A parse error or a missing item is swallowed, which keeps the values set before the
        // failing step; by default these are selectedValue 1 and prevValue 0.
        try {
            if (currentNo == 1) {
                startTimeText.setText(CountryNameResolver.TIME_LABELS[0]);
                prevValue = 0;
                selectedValue = Integer.parseInt(timeArray[0]);
            } else {
                // For entry 3 of "08,12,18", value is 12 (the previous entry's time), the label
                // shows TIME_LABELS[12], and selectedValue becomes 18.
                int value = Integer.parseInt(timeArray[currentNo - 2]);
                startTimeText.setText(CountryNameResolver.TIME_LABELS[value]);
                prevValue = value;
                selectedValue = Integer.parseInt(timeArray[currentNo - 1]);
            }
        } catch (Exception e) {
        }

        showTitle(getResources().getString(R.string.timer_auto_02) + String.valueOf(currentNo));

        List<String> timers = new ArrayList<String>();
        for (int i = 0; i < CountryNameResolver.PICKER_VALUES.length; i++) {
            timers.add(CountryNameResolver.PICKER_VALUES[i]);
        }

        // The picker runs from 1 to size, so a stored time index n shows PICKER_VALUES[n - 1].
        timerPicker.setDisplayedValues(toStringArray(timers));
        timerPicker.setMinValue(1);
        timerPicker.setMaxValue(timers.size());
        timerPicker.setValue(selectedValue);
        timerPicker.setWrapSelectorWheel(true);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // accepting typed input.
        timerPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        hideSelectionDivider(timerPicker);
        timerPicker.setOnValueChangedListener(new TimerEditValueChangeListener(this));

        //设置第二联动
        List<String> temps = new ArrayList<String>();
        int tempStart;
        int tempEnd;
        // Flag 4 devices get 30℃ up to 80℃ when tempFlag is "1", or up to 60℃ otherwise; other
        // devices get 5℃ to 30℃. tempEnd is exclusive, which gives 51, 31 or 26 items.
        if (device.getFlag() == 4) {
            tempStart = 30;
            tempEnd = device.getTempFlag().equals("1") ? 81 : 61;
            selectedTemp = "45";
        } else {
            tempStart = 5;
            tempEnd = 31;
            selectedTemp = "25";
        }
        for (int i = tempStart; i < tempEnd; i++) {
            temps.add(String.valueOf(i) + "℃");
        }

        // The stored temperature for this entry replaces the default when present; a missing item
        // keeps the default.
        String[] tempArray = temperatures.split(",");
        try {
            selectedTemp = tempArray[currentNo - 1];
        } catch (Exception e) {
        }

        tempPicker.setDisplayedValues(toStringArray(temps));
        tempPicker.setMinValue(1);
        tempPicker.setMaxValue(temps.size());
        // findPosition turns the temperature text into a 1-based picker value; for example, "25"
        // in the 5-30 range is item 20, so the value is 21.
        tempPicker.setValue(findPosition(temps, selectedTemp));
        tempPicker.setWrapSelectorWheel(true);
        tempPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        hideSelectionDivider(tempPicker);
        tempPicker.setOnValueChangedListener(new TimerEditTemperatureChangeListener(this, temps));

        // A stored time index of 48 greys out and disables the time picker, which also makes
        // isValid skip its next-entry check.
        if (selectedValue == 48) {
            setPickerHintColor(timerPicker);
            timerPicker.setEnabled(false);
        }
    }

    /**
     * Confirm first requires the time to be before the next entry (isValid), then after the
     * previous one (prevValue). Only then does it finish with the rebuilt table. Cancel uses the
     * same result code 1 with empty data, so the caller tells the two apart by the data extra.
     */
    @Click({R.id.btnSure, R.id.btnCancel})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSure:
                if (isValid()) {
                    if (prevValue >= selectedValue) {
                        showMessage(R.string.timer_add_05);
                    } else {
                        String data = buildResult("1");
                        setResult(1, getIntent().putExtra("data", data));
                        finish();
                    }
                } else {
                    showMessage(R.string.timer_add_10);
                }
                break;
            case R.id.btnCancel:
                setResult(1, getIntent().putExtra("data", ""));
                finish();
                break;
        }
    }

    // The selected time must stay before the next entry's time, unless the picker is locked
    private boolean isValid() {
        // startV stays 1 when week is out of range or the next entry is missing or non-numeric.
        int startV = 1;
        if (week >= 1 && week <= 4) {
            int start = (week - 1) * 3 + 1;
            String[] t = allTimes07[start + 1].split(",");
            try {
                // t[currentNo] is the entry after the edited one, because currentNo is 1-based.
                startV = Integer.parseInt(t[currentNo]);
            } catch (Exception e) {
                startV = 1;
            }
        } else if (week >= 5 && week <= 7) {
            int start = (week - 5) * 3 + 1;
            String[] t = allTimes08[start + 1].split(",");
            try {
                startV = Integer.parseInt(t[currentNo]);
            } catch (Exception e) {
                startV = 1;
            }
        }

        if (selectedValue >= startV && timerPicker.isEnabled()) {
            return false;
        }

        return true;
    }

    // Writes the edited entry back into the time table and joins the table with ';'
    private String buildResult(String state) {
        StringBuffer result = new StringBuffer();
        if (week >= 1 && week <= 4) {
            int start = (week - 1) * 3 + 1;
            String[] t = allTimes07[start + 1].split(",");
            String[] l = allTimes07[start + 2].split(",");
            // Rebuilds both lists item by item, putting the picked values in at index currentNo -
            // 1, and writes them back into the array fields. For example, times "08,12,18" with
            // currentNo 2 and selectedValue 14 give "08,14,18". The loop length follows the time
            // list.
            for (int i = 0; i < t.length; i++) {
                if (i == 0) {
                    if (i == currentNo - 1) {
                        allTimes07[start + 1] = String.format("%02d", selectedValue);
                        allTimes07[start + 2] = selectedTemp;
                    } else {
                        allTimes07[start + 1] = t[i];
                        allTimes07[start + 2] = l[i];
                    }
                } else {
                    if (i == currentNo - 1) {
                        allTimes07[start + 1] += "," + String.format("%02d", selectedValue);
                        allTimes07[start + 2] += "," + selectedTemp;
                    } else {
                        allTimes07[start + 1] += "," + t[i];
                        allTimes07[start + 2] += "," + l[i];
                    }
                }
            }

            // Index 0 is replaced by state and weeks whose week-number slot is "0" are dropped.
            // E.g. state "1" with ["x","1","08,12","45,50","0",...] gives "1;1;08,12;45,50;".
            for (int i = 0; i < allTimes07.length; i++) {
                if (i == 0) {
                    result.append(state).append(";");
                } else {
                    // (i - 1) / 3 * 3 + 1 maps slots 1-3 to 1, 4-6 to 4, 7-9 to 7 and 10-12 to 10,
                    // the first slot of each group.
                    if (!allTimes07[(i - 1) / 3 * 3 + 1].equals("0"))
                        result.append(allTimes07[i]).append(";");
                }

            }
        } else if (week >= 5 && week <= 7) {
            // Same splice and join for weeks 5-7 over the three groups of allTimes08.
            int start = (week - 5) * 3 + 1;
            String[] t = allTimes08[start + 1].split(",");
            String[] l = allTimes08[start + 2].split(",");
            for (int i = 0; i < t.length; i++) {
                if (i == 0) {
                    if (i == currentNo - 1) {
                        allTimes08[start + 1] = String.format("%02d", selectedValue);
                        allTimes08[start + 2] = selectedTemp;
                    } else {
                        allTimes08[start + 1] = t[i];
                        allTimes08[start + 2] = l[i];
                    }
                } else {
                    if (i == currentNo - 1) {
                        allTimes08[start + 1] += "," + String.format("%02d", selectedValue);
                        allTimes08[start + 2] += "," + selectedTemp;
                    } else {
                        allTimes08[start + 1] += "," + t[i];
                        allTimes08[start + 2] += "," + l[i];
                    }
                }
            }

            for (int i = 0; i < allTimes08.length; i++) {
                if (i == 0) {
                    result.append(state).append(";");
                } else {
                    if (!allTimes08[(i - 1) / 3 * 3 + 1].equals("0"))
                        result.append(allTimes08[i]).append(";");
                }

            }
        }
        // The result is empty only when week is outside 1-7; otherwise the trailing ';' is
        // removed.
        if (result.toString().length() == 0) {
            return result.toString();
        }
        return result.toString().substring(0, result.toString().length() - 1);
    }

    /**
     * Returns the 1-based position of selectedTemp after stripping ℃ from each item. Null or empty
     * input, or no match, falls back to 1, the first temperature.
     */
    private int findPosition(List<String> temps, String selectedTemp) {
        if (selectedTemp == null || selectedTemp.equals("") || temps == null) {
            return 1;
        } else {
            for (int i = 0; i < temps.size(); i++) {
                if (temps.get(i).replace("℃", "").equals(selectedTemp)) {
                    return i + 1;
                }
            }
        }
        return 1;
    }

    /**
     * Sets each EditText child's text to the grey colour and redraws the picker. getDeclaredField
     * searches only the picker's own runtime class, so when that class does not declare
     * mSelectorWheelPaint the exception is printed and the colour is left as it was.
     */
    private void setPickerTextColor(NumberPicker picker, int color) {
        final int count = picker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    Field mSelectorWheelPaintField = picker.getClass().getDeclaredField("mSelectorWheelPaint");
                    mSelectorWheelPaintField.setAccessible(true);
                    ((EditText) child).setTextColor(getResources().getColor(R.color.grey));
                    picker.invalidate();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * Greys the text of the picker's EditText children; initViews uses it for the locked time
     * picker.
     */
    private void setPickerHintColor(SNNumberPicker picker) {
        final int itemCount = picker.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View itemView = picker.getChildAt(i);
            if (itemView instanceof EditText) {
                try {
                    EditText hint = (EditText) itemView;
                    hint.setTextColor(Color.parseColor("#999999"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    // Makes the picker's selection divider transparent via reflection
    private void hideSelectionDivider(NumberPicker numberpicker) {
        // Fields are looked up on NumberPicker itself, so this also reaches subclasses such as
        // SNNumberPicker; if no mSelectionDivider field exists, nothing changes.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(android.R.color.transparent));
                    pf.set(numberpicker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Stops after the single matching field.
                break;
            }
        }
    }

    private String[] toStringArray(List<String> list) {
        // setDisplayedValues takes an array, so the list is copied into one of exact size.
        String[] strings = new String[list.size()];
        list.toArray(strings);
        return strings;
    }

}
