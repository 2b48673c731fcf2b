/*
 * Shows and edits a device's weekly timer schedule, one tab per week number 1 to 7, held in two
 * string arrays that mirror the device's two data blocks: weeks 1–4 go in allTimes07 and weeks 5–7
 * in allTimes08. On start it queries both blocks with option codes 7 and 8 when the device flag is
 * 4, and with 9 and 10 otherwise. onHardwareCmd parses each reply into its array, and
 * refreshTimerList turns the selected week's triple into list rows. The add, delete, auto and
 * row-edit actions hand timerInfo over through device and open child screens for result, whose
 * returned string onActivityResult parses the same way. Save serializes both arrays with
 * buildCommandData, sends them and finishes.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.bean.TimerInfo;
import com.talvefen.dongyuan.bigualu.bean.TimerItem;
import com.talvefen.dongyuan.bigualu.ui.adapter.TimerListAdapter;
import com.talvefen.dongyuan.bigualu.ui.dialog.WindowAlphaRestorer;
import com.talvefen.dongyuan.bigualu.util.CountryNameResolver;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.hardware.HardwareCmd;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_timer_p4)
public class TimerP4Activity extends BaseControlActivity implements TimerListAdapter.OnItemClickListener {
    @ViewById
    Button btnWeek1;
    @ViewById
    Button btnWeek2;
    @ViewById
    Button btnWeek3;
    @ViewById
    Button btnWeek4;
    @ViewById
    Button btnWeek5;
    @ViewById
    Button btnWeek6;
    @ViewById
    Button btnWeek7;
    @ViewById
    ListView timerList;
    @ViewById
    Button btnTimerSave;
    @ViewById
    Button btnTimerCancel;
    /**
     * Holds the rows of the selected week only and is shared by reference with timerAdapter, so
     * refreshTimerList changes it in place rather than replacing it.
     */
    private List<TimerItem> timerItems;
    private TimerListAdapter timerAdapter;
    /**
     * Block for weeks 1–4. Index 0 is the on/off field, followed by one triple per week at 1–3,
     * 4–6, 7–9 and 10–12: week number, comma-separated end indexes and comma-separated statuses. A
     * week number of "0" marks the week as unset.
     */
    private String[] allTimes07 = new String[]{"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * Same layout for weeks 5–7, with their triples at indexes 1–3, 4–6 and 7–9.
     */
    private String[] allTimes08 = new String[]{"0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * The current tab, from 1 to 7. It is copied into timerInfo before any child screen opens.
     */
    private int selectedWeek = 1;
    /**
     * Passed to child screens through device.setTimerInfo, and refilled with both arrays after
     * every parse.
     */
    private TimerInfo timerInfo = new TimerInfo();
    /**
     * Set again each time showConfirmPopup runs.
     */
    private View popupView;
    PopupWindow popupWindow;

    @AfterViews
    void initViews() {
        // Runs before device is read in the lines below.
        super.getDeviceInfo();
        // Flag 4 selects the P4 title and option codes 7/8. Every other flag gets the
        // temperature-time title and codes 9/10.
        if (device.getFlag() == 4) {
            showTitle(getString(R.string.tab_pattem_p4));
        } else {
            showTitle(getString(R.string.tab_pattem_temp_time));
        }

        timerItems = new ArrayList<TimerItem>();
        timerAdapter = new TimerListAdapter(this, timerItems);
        timerAdapter.setOnItemClickListener(this);
        timerList.setAdapter(timerAdapter);
        // Week 1 is the default tab. The buttons keep their layout styling until selectWeek first
        // runs.
        timerInfo.setWeek(selectedWeek);
        // The list stays empty until the replies reach onHardwareCmd.
        requestTimerData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned intent carrying a "data" string is parsed, whatever the requestCode or
        // resultCode.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String value = bundle.getString("data");
                if (value != null) {
                    // The format matches the device replies: field 0, then packed triples, each
                    // led by its week number. For example, "1;2;12,48;1,0" puts "1" in
                    // allTimes07[0] and, at i = 1 with week 2, writes "2", "12,48" and "1,0" to
                    // allTimes07[4..6].
                    String[] values = value.split(";");
                    // The arrays are not reset here, so weeks missing from the result keep their
                    // earlier triples. This single string can fill both arrays.
                    for (int i = 0; i < values.length; i++) {
                        // Field 0 is written only to allTimes07, so allTimes08[0] keeps its value.
                        if (i == 0) {
                            allTimes07[i] = values[i];
                        } else if (i % 3 == 1) {
                            int weekNo = 0;
                            try {
                                // A non-numeric week number leaves weekNo at 0, which matches no
                                // branch, so that triple is dropped.
                                weekNo = Integer.parseInt(values[i]);
                            } catch (Exception ex) {

                            }
                            if (weekNo == 1) {
                                // Requires values[i + 2] to exist, so a trailing incomplete triple
                                // is ignored.
                                if (values.length >= i + 3) {
                                    allTimes07[1] = values[i];
                                    allTimes07[2] = values[i + 1];
                                    allTimes07[3] = values[i + 2];
                                }
                            } else if (weekNo == 2) {
                                if (values.length >= i + 3) {
                                    allTimes07[4] = values[i];
                                    allTimes07[5] = values[i + 1];
                                    allTimes07[6] = values[i + 2];
                                }
                            } else if (weekNo == 3) {
                                if (values.length >= i + 3) {
                                    allTimes07[7] = values[i];
                                    allTimes07[8] = values[i + 1];
                                    allTimes07[9] = values[i + 2];
                                }
                            } else if (weekNo == 4) {
                                if (values.length >= i + 3) {
                                    allTimes07[10] = values[i];
                                    allTimes07[11] = values[i + 1];
                                    allTimes07[12] = values[i + 2];
                                }
                            } else if (weekNo == 5) {
                                if (values.length >= i + 3) {
                                    allTimes08[1] = values[i];
                                    allTimes08[2] = values[i + 1];
                                    allTimes08[3] = values[i + 2];
                                }
                            } else if (weekNo == 6) {
                                if (values.length >= i + 3) {
                                    allTimes08[4] = values[i];
                                    allTimes08[5] = values[i + 1];
                                    allTimes08[6] = values[i + 2];
                                }
                            } else if (weekNo == 7) {
                                if (values.length >= i + 3) {
                                    allTimes08[7] = values[i];
                                    allTimes08[8] = values[i + 1];
                                    allTimes08[9] = values[i + 2];
                                }
                            }
                        }
                    }

                    timerInfo.setAllTimes07(allTimes07);
                    timerInfo.setAllTimes08(allTimes08);
                    timerInfo.setWeek(selectedWeek);
                    // Redraws the current tab from the merged arrays.
                    refreshTimerList(selectedWeek);
                }

            }
        }
    }

    /**
     * Data "-1" asks the device for its stored blocks. Both requests go out together, and their
     * replies may come back in either order because each reply replaces only its own array.
     */
    void requestTimerData() {
        if (device.getFlag() == 4) {
            commandAgent.sendCommand(7, device.getId(), "-1");
            commandAgent.sendCommand(8, device.getId(), "-1");
        } else {
            commandAgent.sendCommand(9, device.getId(), "-1");
            commandAgent.sendCommand(10, device.getId(), "-1");
        }
    }

    @Click({R.id.btnWeek1, R.id.btnWeek2, R.id.btnWeek3, R.id.btnWeek4, R.id.btnWeek5, R.id.btnWeek6, R.id.btnWeek7})
    void onWeekClick(View view) {
        // Tabs change only while the device reports online as "1". Otherwise the tab and the list
        // stay as they are.
        if (!device.getOnline().equals("1")) {
            showMessage(R.string.device_offline);
        } else {
            switch (view.getId()) {
                case R.id.btnWeek1:
                    selectWeek(1);
                    break;
                case R.id.btnWeek2:
                    selectWeek(2);
                    break;
                case R.id.btnWeek3:
                    selectWeek(3);
                    break;
                case R.id.btnWeek4:
                    selectWeek(4);
                    break;
                case R.id.btnWeek5:
                    selectWeek(5);
                    break;
                case R.id.btnWeek6:
                    selectWeek(6);
                    break;
                case R.id.btnWeek7:
                    selectWeek(7);
                    break;
            }
            // Rebuilds the rows for the tab just chosen.
            refreshTimerList(selectedWeek);
        }
    }

    /**
     * Works only while online. Before each child screen opens, the selected week is written into
     * timerInfo and stored on device for that screen to read. Request code 1 sends the result back
     * to onActivityResult.
     */
    @Click({R.id.btnTimerAuto, R.id.btnTimerAdd, R.id.btnTimerEdit, R.id.btnTimerDel, R.id.btnTimerSave, R.id.btnTimerCancel})
    void onActionClick(View view) {
        if (!device.getOnline().equals("1")) {
            showMessage(R.string.device_offline);
        } else {
            switch (view.getId()) {
                case R.id.btnTimerAuto:
                    timerInfo.setWeek(selectedWeek);
                    device.setTimerInfo(timerInfo);
                    TimerAutoActivity_.intentBuilder(this).setSocketDevice(device).startForResult(1);
                    break;
                case R.id.btnTimerAdd:
                    // A week holds at most eight rows, so adding is refused once the selected
                    // week's list reaches that size.
                    if (timerItems.size() == 8) {
                        showMessage(getResources().getString(R.string.timer_add_04));
                    } else {
                        timerInfo.setWeek(selectedWeek);
                        device.setTimerInfo(timerInfo);
                        TimerAdd1Activity_.intent(this).socketDevice(device).startForResult(1);
                    }
                    break;
                case R.id.btnTimerEdit:
                    break;
                case R.id.btnTimerDel:
                    timerInfo.setWeek(selectedWeek);
                    device.setTimerInfo(timerInfo);
                    TimerDelActivity_.intentBuilder(this).setSocketDevice(device).startForResult(1);
                    break;
                case R.id.btnTimerSave:
                    if (device.getFlag() == 4) {
                        // When every week in the block is "0", buildCommandData returns just the
                        // on/off field "1". A length above 1 therefore means at least one week is
                        // set, and only then is the block sent.
                        String commandData1 = buildCommandData("1", 7);
                        if (commandData1.length() > 1) {
                            commandAgent.sendCommand(7, device.getId(), commandData1);
                        }
                        String commandData2 = buildCommandData("1", 8);
                        if (commandData2.length() > 1) {
                            commandAgent.sendCommand(8, device.getId(), commandData2);
                        }
                    } else {
                        String commandData1 = buildCommandData("1", 9);
                        if (commandData1.length() > 1) {
                            commandAgent.sendCommand(9, device.getId(), commandData1);
                        }
                        String commandData2 = buildCommandData("1", 10);
                        if (commandData2.length() > 1) {
                            commandAgent.sendCommand(10, device.getId(), commandData2);
                        }
                    }
                    // The confirmation shows and the screen closes straight after sending, without
                    // waiting for any device reply.
                    showMessage(getString(R.string.time_save_msg));
                    finish();

                    break;
                case R.id.btnTimerCancel:
                    finish();
                    break;
            }
        }
    }

    /**
     * Returns true only when the selected week has rows and the last row ends at "23:59". An empty
     * or null list gives false.
     */
    boolean isLastSlotAtMidnight() {
        if (timerItems != null && timerItems.size() > 0) {
            if (timerItems.get(timerItems.size() - 1).getEndTime().equals("23:59")) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Builds a 320 x 280 dp confirmation popup and dims the activity window to half alpha, with a
     * WindowAlphaRestorer for this activity as the dismiss listener. Flag 4 and flag 6 each pick
     * their own message and title; any other flag leaves both texts empty. type and currNo go only
     * to the OK button's listener.
     */
    private void showConfirmPopup(String type, String currNo) {
        popupView = getLayoutInflater().inflate(R.layout.pop_view_confirm, null);
        // The MATCH_PARENT size given here is replaced by the setWidth and setHeight calls that
        // follow.
        popupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, true);
        popupWindow.setWidth(dpToPx(this, 320));
        popupWindow.setHeight(dpToPx(this, 280));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.AppTheme);
        popupWindow.setOnDismissListener(new WindowAlphaRestorer(this));
        setWindowAlpha(0.5f);

        TextView confirm_msg_tv = (TextView) popupView.findViewById(R.id.confirm_msg_tv);
        TextView confirm_title_tv = (TextView) popupView.findViewById(R.id.confirm_title_tv);
        String msg = "";
        String title = "";
        if (device.getFlag() == 4) {
            msg = getResources().getString(R.string.confirm_p4_msg);
            title = getResources().getString(R.string.tab_pattem_p4);
        } else if (device.getFlag() == 6) {
            msg = getResources().getString(R.string.confirm_p6_msg);
            title = getResources().getString(R.string.tab_pattem_temp_time);
        }
        confirm_msg_tv.setText(msg);
        confirm_title_tv.setText(title);

        Button cancel_btn = (Button) popupView.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new TimerP4DismissClickListener(this));

        Button ok_btn = (Button) popupView.findViewById(R.id.ok_btn);
        ok_btn.setOnClickListener(new TimerStartClickListener(this, type, currNo));
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 320 dp at density
     * 1.33 gives 425.6 + 0.5 = 426.1, which becomes 426.
     */
    public static int dpToPx(Context ctx, float dp) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Applies to the whole activity window, where 0 is transparent and 1 is opaque. The changed
     * attributes must be set back for the change to take effect.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onHardwareCmd(HardwareCmd hardwareCmd) {
        // Replies for other devices are ignored.
        if (device.getId().equals(hardwareCmd.deviceId)) {
            if (timerInfo == null)
                timerInfo = new TimerInfo();
            // Case 7 falls through into 9, and case 8 into 10. For codes 7/9 the result is: flag 6
            // ignores 7, flag 4 ignores 9 (by the condition below), and any other flag accepts
            // both.
            switch (hardwareCmd.optionCode) {
                case 7:
                    if (device.getFlag() == 6)
                        return;
                case 9:
                    if (hardwareCmd.optionCode == 7 || (hardwareCmd.optionCode == 9 && device.getFlag() != 4)) {
                        // Reset before parsing, so weeks absent from the reply become unset
                        // instead of keeping old triples.
                        allTimes07 = new String[]{"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
                        String[] values = hardwareCmd.data.split(";");
                        for (int i = 0; i < values.length; i++) {
                            if (i == 0) {
                                allTimes07[i] = values[i];
                            } else if (i % 3 == 1) {
                                int weekNo = 0;
                                try {
                                    weekNo = Integer.parseInt(values[i]);
                                } catch (Exception ex) {

                                }
                                // Only weeks 1–4 are stored from this block. Triples with any
                                // other week number are skipped.
                                if (weekNo == 1) {
                                    if (values.length >= i + 3) {
                                        allTimes07[1] = values[i];
                                        allTimes07[2] = values[i + 1];
                                        allTimes07[3] = values[i + 2];
                                    }
                                } else if (weekNo == 2) {
                                    if (values.length >= i + 3) {
                                        allTimes07[4] = values[i];
                                        allTimes07[5] = values[i + 1];
                                        allTimes07[6] = values[i + 2];
                                    }
                                } else if (weekNo == 3) {
                                    if (values.length >= i + 3) {
                                        allTimes07[7] = values[i];
                                        allTimes07[8] = values[i + 1];
                                        allTimes07[9] = values[i + 2];
                                    }
                                } else if (weekNo == 4) {
                                    if (values.length >= i + 3) {
                                        allTimes07[10] = values[i];
                                        allTimes07[11] = values[i + 1];
                                        allTimes07[12] = values[i + 2];
                                    }
                                }
                            }
                        }

                        // allTimes08 is stored exactly as it stands, so this reply leaves the
                        // other block untouched.
                        timerInfo.setAllTimes07(allTimes07);
                        timerInfo.setAllTimes08(allTimes08);
                        timerInfo.setWeek(selectedWeek);
                        refreshTimerList(selectedWeek);
                    }
                    break;
                case 8:
                    if (device.getFlag() == 6)
                        return;
                case 10:
                    // Flag 4 ignores code 10, and flag 6 has already returned on code 8. Other
                    // flags accept both codes.
                    if (hardwareCmd.optionCode == 10 && device.getFlag() == 4)
                        return;
                    // Reset for the same reason as allTimes07 above, and the parse follows the
                    // same rules.
                    allTimes08 = new String[]{"0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
                    String[] values = hardwareCmd.data.split(";");
                    for (int i = 0; i < values.length; i++) {
                        if (i == 0) {
                            allTimes08[i] = values[i];
                        } else if (i % 3 == 1) {
                            int weekNo = 0;
                            try {
                                weekNo = Integer.parseInt(values[i]);
                            } catch (Exception ex) {

                            }
                            // Only weeks 5–7 are taken from this block.
                            if (weekNo == 5) {
                                if (values.length >= i + 3) {
                                    allTimes08[1] = values[i];
                                    allTimes08[2] = values[i + 1];
                                    allTimes08[3] = values[i + 2];
                                }
                            } else if (weekNo == 6) {
                                if (values.length >= i + 3) {
                                    allTimes08[4] = values[i];
                                    allTimes08[5] = values[i + 1];
                                    allTimes08[6] = values[i + 2];
                                }
                            } else if (weekNo == 7) {
                                if (values.length >= i + 3) {
                                    allTimes08[7] = values[i];
                                    allTimes08[8] = values[i + 1];
                                    allTimes08[9] = values[i + 2];
                                }
                            }
                        }
                    }
                    // Both arrays are pushed again so that timerInfo always holds the latest pair.
                    timerInfo.setAllTimes07(allTimes07);
                    timerInfo.setAllTimes08(allTimes08);
                    timerInfo.setWeek(selectedWeek);
                    refreshTimerList(selectedWeek);
                    break;
            }
        }
    }

    /**
     * 选择星期（TAB）
     *
     * @param week 1 - 7
     */
    private void selectWeek(int week) {
        this.selectedWeek = week;
        // The chosen button gets its "on" background and white text; the others get "off"
        // backgrounds and the week colour. Buttons 1 and 7 have their own drawables. Buttons 2–6
        // share on_2, with off_2 for button 2 and off_3 for buttons 3–6.
        btnWeek1.setBackgroundResource(week == 1 ? R.drawable.timer_week_border_on_1 : R.drawable.timer_week_border_off_1);
        btnWeek1.setTextColor(week == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.p4_week_color));
        btnWeek2.setBackgroundResource(week == 2 ? R.drawable.timer_week_border_on_2 : R.drawable.timer_week_border_off_2);
        btnWeek2.setTextColor(week == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.p4_week_color));
        btnWeek3.setBackgroundResource(week == 3 ? R.drawable.timer_week_border_on_2 : R.drawable.timer_week_border_off_3);
        btnWeek3.setTextColor(week == 3 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.p4_week_color));
        btnWeek4.setBackgroundResource(week == 4 ? R.drawable.timer_week_border_on_2 : R.drawable.timer_week_border_off_3);
        btnWeek4.setTextColor(week == 4 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.p4_week_color));
        btnWeek5.setBackgroundResource(week == 5 ? R.drawable.timer_week_border_on_2 : R.drawable.timer_week_border_off_3);
        btnWeek5.setTextColor(week == 5 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.p4_week_color));
        btnWeek6.setBackgroundResource(week == 6 ? R.drawable.timer_week_border_on_2 : R.drawable.timer_week_border_off_3);
        btnWeek6.setTextColor(week == 6 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.p4_week_color));
        btnWeek7.setBackgroundResource(week == 7 ? R.drawable.timer_week_border_on_7 : R.drawable.timer_week_border_off_7);
        btnWeek7.setTextColor(week == 7 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.p4_week_color));
    }

    /**
     * 刷新计时器时间段列表
     *
     * @param week 1 - 7
     */
    private void refreshTimerList(int week) {
        // Cleared first, so a week with no data, or with mismatched lists, shows an empty list.
        timerItems.clear();

        String[] time = null;
        String[] status = null;
        if (week == 1 || week == 2 || week == 3 || week == 4) {
            // Finds the week-number slot of the triple. Week 3 gives (3 - 1) * 3 + 1 = 7, so it
            // reads allTimes07[7..9]; week 6 gives (6 - 5) * 3 + 1 = 4 in allTimes08.
            int index = (week - 1) * 3 + 1;
            if (!allTimes07[index].equals("0")) {
                time = allTimes07[index + 1].split(",");
                status = allTimes07[index + 2].split(",");
            }
        } else if (week == 5 || week == 6 || week == 7) {
            int index = (week - 5) * 3 + 1;
            if (!allTimes08[index].equals("0")) {
                time = allTimes08[index + 1].split(",");
                status = allTimes08[index + 2].split(",");
            }
        }
        // Rows are built only when the time and status lists are non-empty and the same length.
        if (time != null && time.length > 0 && status != null && status.length > 0 && status.length == time.length) {
            // Holds the index of the previous row's end time, carried across iterations to work
            // out the next row's start.
            int hourMinute = -1;
            for (int i = 0; i < time.length; i++) {
                TimerItem item = new TimerItem();
                // Numbering follows i, so a skipped entry leaves a gap in the row numbers.
                item.setNumber(String.valueOf(i + 1));
                // start time: right after the previous slot's end
                if (i == 0) {
                    item.setStartTime(CountryNameResolver.START_TIMES[0]);
                } else {
                    // For example, times "12,48" give row 1 from START_TIMES[0] to END_TIMES[11]
                    // and row 2 from START_TIMES[12] to END_TIMES[47].
                    item.setStartTime(CountryNameResolver.START_TIMES[hourMinute + 1]);
                }
                // end time
                try {
                    // Each time value is a 1-based end index, and values of 1 or below clamp to
                    // index 0. If parsing fails the assignment never happens, so hourMinute keeps
                    // the last good end and the row is skipped; the next row then starts where the
                    // last good row ended.
                    hourMinute = Integer.parseInt(time[i]) - 1;
                    if (hourMinute <= 0) {
                        hourMinute = 0;
                    }
                } catch (Exception ex) {
                    continue;
                }
                item.setEndTime(CountryNameResolver.END_TIMES[hourMinute]);
                // status
                item.setTemperature(status[i]);
                timerItems.add(item);
                // Index 47 is the last end. Stopping here means no row follows it, so
                // START_TIMES[48] is never looked up.
                if (hourMinute == 47)
                    break;
            }
        }
        // Called even when the list stays empty, so the old rows disappear from the screen.
        timerAdapter.notifyDataSetChanged();
    }

    /**
     * Writes on_off, then every field of each set week, joined by ";" in array order; the on_off
     * argument replaces field 0. For example, allTimes07 with only week 2 set to "2", "12,48",
     * "1,0" gives "1;2;12,48;1,0". Codes 7/9 read allTimes07 and codes 8/10 read allTimes08.
     */
    private String buildCommandData(String on_off, int optionCode) {
        StringBuffer command = new StringBuffer();
        if (optionCode == 7 || optionCode == 9) {
            for (int i = 0; i < allTimes07.length; i++) {
                if (i == 0) {
                    command.append(on_off).append(";");
                } else {
                    // A week whose week-number field is "0" is left out whole, so unused weeks
                    // never reach the device; a set week keeps all three fields, a "0" status too.
                    if (!allTimes07[(i - 1) / 3 * 3 + 1].equals("0")) {
                        command.append(allTimes07[i]).append(";");
                    }
                }
            }
        } else if (optionCode == 8 || optionCode == 10) {
            for (int i = 0; i < allTimes08.length; i++) {
                if (i == 0) {
                    command.append(on_off).append(";");
                } else {
                    if (!allTimes08[(i - 1) / 3 * 3 + 1].equals("0")) {
                        command.append(allTimes08[i]).append(";");
                    }
                }
            }
        }
        // Removes the ";" added after the last field. An unrecognised optionCode leaves the buffer
        // empty, and the empty string is returned as it is.
        return command.toString().length() == 0 ? command.toString() : command.toString().substring(0,
                command.toString().length() - 1);
    }

    @Override
    public void onItemClick(int position) {
        // The adapter position is 0-based, but currNo is 1-based, so position 0 becomes row 1.
        timerInfo.setCurrNo(position + 1);
        timerInfo.setWeek(selectedWeek);
        device.setTimerInfo(timerInfo);
        // The edit screen reads the row and week from device, and its result comes back through
        // onActivityResult like the other child screens.
        TimerEditActivity_.intentBuilder(this).withSocketDevice(device).startForResult(1);
    }
}
