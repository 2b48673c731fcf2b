/*
 * Shows a device's pattern controls and turns taps into device commands. bind must supply the
 * DeviceController and SocketDevice first. After that, handleCommand reads status messages into
 * the online flag, the run and model states, the temperature and the active pattern code, and
 * highlights the matching button. onPatternClick reads that state to refuse a tap or to open a
 * confirm popup, whose OK handler sends command 6 with a new pattern code or "00". The popup
 * handlers are separate listener classes that read and write this fragment's package-private
 * fields. Each popup dims the window to half opacity until a handler restores it.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.control.DeviceController;
import com.talvefen.dongyuan.bigualu.ui.activity.TimerP4Activity_;
import com.talvefen.dongyuan.bigualu.ui.dialog.WindowAlphaRestorer;
import com.talvefen.dongyuan.bigualu.ui.widget.PickerView;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.hardware.HardwareCmd;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EFragment(R.layout.fragment_pattem)
public class PatternFragment extends BaseFragment {
    /**
     * Replaced on each showRoomTempPopup call. RoomTempCancelListener and RoomTempOkListener
     * dismiss whatever popup this holds when they are clicked.
     */
    PopupWindow roomTempPopup;
    /**
     * Replaced by each showConfirmPopup call. The cancel and confirm listeners read this field
     * when clicked, so they dismiss the most recently built popup.
     */
    PopupWindow confirmPopup;
    @ViewById
    Button pattern1Button;
    @ViewById
    Button pattern2Button;
    @ViewById
    Button pattern3Button;
    @ViewById
    Button pattern4Button;
    @ViewById
    Button pattern5Button;
    @ViewById
    Button pattern6Button;
    @ViewById
    LinearLayout p1Layout;
    @ViewById
    LinearLayout p2Layout;
    @ViewById
    LinearLayout p3Layout;
    @ViewById
    LinearLayout p4Layout;
    @ViewById
    LinearLayout p5Layout;
    @ViewById
    LinearLayout p6Layout;
    /**
     * Display form with the unit, as produced by findTempOption; it starts at the first option,
     * "5℃".
     */
    private String currentTemp = "5℃";
    /**
     * Built in initTempOptions as "5℃" through "30℃", 26 entries; it is null until the views have
     * been injected.
     */
    List<String> tempOptions;
    private PickerView tempPicker;
    /**
     * Temperature digits without the unit, sent with command 3 by RoomTempOkListener.
     * handleCommand and TempPickerListener set it.
     */
    String selectedTemp = "5";
    private View roomTempView;
    private View confirmView;
    /**
     * Active pattern taken from status field 9, for example "03". It is empty until the first
     * status arrives, so a first tap on any pattern offers to switch that pattern on.
     */
    private String patternCode = "";
    /**
     * "1" blocks pattern taps. handleCommand sets it to the opposite of status field 0.
     */
    private String runState = "0";
    /**
     * "1" blocks every pattern tap except the p4 settings row.
     */
    private String modelState = "";

    DeviceController deviceController;
    SocketDevice device;

    /**
     * Rebuilt each time the views are injected; PatternFragment_ calls it last in onViewChanged. i
     * runs from 5 to 30 inclusive, which gives 26 options.
     */
    @AfterViews
    void initTempOptions() {
        tempOptions = new ArrayList<>();
        for (int i = 5; i < 31; i++) {
            tempOptions.add(String.valueOf(i)+"℃");
        }
    }

    /**
     * Must run before handleCommand or any tap, because both use device and the confirm path uses
     * deviceController.
     */
    public void bind(DeviceController controller, SocketDevice device) {
        this.deviceController = controller;
        this.device = device;
    }

    /**
     * Two option codes are handled, and a message matches at most one of them. Code -1 copies data
     * into the device's online flag. Code 0 treats data as a comma-separated status; a status with
     * fewer than 22 fields is ignored entirely.
     */
    public void handleCommand(HardwareCmd command) {
        if (command.optionCode == -1) {
            device.setOnline(command.data);
        }
        if (command.optionCode == 0) {
            String[] status = command.data.split(",");
            if (status.length >= 22) {
                // The mapping is inverted: status[0] "1" gives runState "0", so taps are allowed.
                // Any other value gives "1", so taps are refused with main_msg1.
                if (status[0].equals("1")) {
                    runState = "0";
                } else {
                    runState = "1";
                }

                modelState = status[1];

                // For example, "22" becomes "22℃", while a value outside 5 to 30 falls back to
                // "5℃".
                currentTemp = findTempOption(status[2]);

                // An empty or "0" temperature keeps the previous selectedTemp instead of
                // overwriting it.
                if (status[2] != null && !status[2].equals("") && !status[2].equals("0")) {
                    selectedTemp = status[2];
                }

                // Field 8 is stored on the device as its temperature flag. Fields 3 to 7 and 10
                // onward are not read here.
                device.setTempFlag(status[8]);

                // Codes "01" to "06" give that button the xuanzhong_s background and the other
                // five weixuanzhong. Any other code, such as "00", clears all six. This needs the
                // buttons to be bound already, so status handling must follow view injection.
                patternCode = status[9];
                switch (patternCode) {
                    case "01": {
                        pattern1Button.setBackgroundResource(R.drawable.xuanzhong_s);
                        pattern2Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern3Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern4Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern5Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern6Button.setBackgroundResource(R.drawable.weixuanzhong);
                        break;
                    }
                    case "02": {
                        pattern1Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern2Button.setBackgroundResource(R.drawable.xuanzhong_s);
                        pattern3Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern4Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern5Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern6Button.setBackgroundResource(R.drawable.weixuanzhong);
                        break;
                    }
                    case "03": {
                        pattern1Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern2Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern3Button.setBackgroundResource(R.drawable.xuanzhong_s);
                        pattern4Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern5Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern6Button.setBackgroundResource(R.drawable.weixuanzhong);
                        break;
                    }
                    case "04": {
                        pattern1Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern2Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern3Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern4Button.setBackgroundResource(R.drawable.xuanzhong_s);
                        pattern5Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern6Button.setBackgroundResource(R.drawable.weixuanzhong);
                        break;
                    }
                    case "05": {
                        pattern1Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern2Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern3Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern4Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern5Button.setBackgroundResource(R.drawable.xuanzhong_s);
                        pattern6Button.setBackgroundResource(R.drawable.weixuanzhong);
                        break;
                    }
                    case "06": {
                        pattern1Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern2Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern3Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern4Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern5Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern6Button.setBackgroundResource(R.drawable.xuanzhong_s);
                        break;
                    }
                    default: {
                        pattern1Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern2Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern3Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern4Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern5Button.setBackgroundResource(R.drawable.weixuanzhong);
                        pattern6Button.setBackgroundResource(R.drawable.weixuanzhong);
                        break;
                    }

                }


            }
        }
    }

    /**
     * The checks run in order: offline (online flag not "1"), then running, then model lock; the
     * first check that fails shows its toast and stops. Each of p1 to p4 (button or row) toggles.
     * If that pattern is not active, the popup offers code "0N"; otherwise it offers "00".
     * Example: with patternCode "02", tapping p1 leads to command 6 with "01", and tapping p2
     * leads to command 6 with "00".
     */
    @Click({R.id.p1_model_btn, R.id.p1_ll, R.id.p2_model_btn, R.id.p2_ll, R.id.p3_model_btn, R.id.p3_ll, R.id.p4_model_btn, R.id.p4_ll, R.id.p4_set_ll})
    void onPatternClick(View v) {

        if (!device.getOnline().equals("1")) {
            showToastResId(R.string.device_offline);
            return;
        }

        if (runState.equals("1")) {
            showToastResId(R.string.main_msg1);
            return;
        }

        // p4_set_ll stays reachable under model lock, though the offline and running checks above
        // still apply to it.
        if (modelState.equals("1") && v.getId() != R.id.p4_set_ll) {
            showToastResId(R.string.main_model_msg);
            return;
        }

        switch (v.getId()) {
            case R.id.p1_model_btn:
            case R.id.p1_ll: {
                String message;
                String patternName = getResources().getString(R.string.tab_pattem_p1);
                String p = "00";
                if (!patternCode.equals("01")) {
                    p = "01";
                    message = getResources().getString(R.string.confirm_p1_msg);
                } else {
                    message = getResources().getString(R.string.confirm_p1_close_msg);
                }
                showConfirmPopup(message, patternName, 6, p);
                // showConfirmPopup only builds the popup; it is shown here, centred over the
                // tapped view.
                confirmPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            }
            case R.id.p2_model_btn:
            case R.id.p2_ll: {
                String message;
                String patternName = getResources().getString(R.string.tab_pattem_p2);
                String p = "00";
                if (!patternCode.equals("02")) {
                    p = "02";
                    message = getResources().getString(R.string.confirm_p2_msg);
                } else {
                    message = getResources().getString(R.string.confirm_p2_close_msg);
                }
                showConfirmPopup(message, patternName, 6, p);
                confirmPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            }
            case R.id.p3_model_btn:
            case R.id.p3_ll: {
                String message;
                String patternName = getResources().getString(R.string.tab_pattem_p3);
                String p = "00";
                if (!patternCode.equals("03")) {
                    p = "03";
                    message = getResources().getString(R.string.confirm_p3_msg);
                } else {
                    message = getResources().getString(R.string.confirm_p3_close_msg);
                }
                showConfirmPopup(message, patternName, 6, p);
                confirmPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            }
            case R.id.p4_model_btn:
            case R.id.p4_ll: {
                String message;
                String patternName = getResources().getString(R.string.tab_pattem_p4);
                String p = "00";
                if (!patternCode.equals("04")) {
                    p = "04";
                    message = getResources().getString(R.string.confirm_p4_msg);
                } else {
                    message = getResources().getString(R.string.confirm_p4_close_msg);
                }
                showConfirmPopup(message, patternName, 6, p);
                confirmPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            }
            case R.id.p4_set_ll:
                // Flag 4 is set on the device object before the object is passed to
                // TimerP4Activity_.
                device.setFlag(4);
                TimerP4Activity_.intentBuilder2(this).withSocketDevice(device).start();
                break;
        }
    }

    /**
     * 显示确认弹出框
     *
     * @param msg 确认弹窗的内容
     */
    private void showConfirmPopup(String msg, String title, final int command, final String value) {
        // Each call inflates a fresh view and a 320 x 280 dp popup that is focusable and not
        // outside-touchable. The window is dimmed here, before the caller shows the popup after
        // this returns. command and value pass unchanged into ConfirmClickListener.
        confirmView = getActivity().getLayoutInflater().inflate(R.layout.pop_view_confirm,
                null);
        confirmPopup = new PopupWindow(confirmView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        confirmPopup.setWidth(dp2px(getActivity(), 320));
        confirmPopup.setHeight(dp2px(getActivity(), 280));
        confirmPopup.setFocusable(true);
        confirmPopup.setOutsideTouchable(false);
        confirmPopup.setAnimationStyle(R.style.AppTheme);
        confirmPopup.setOnDismissListener(new WindowAlphaRestorer(getActivity()));
        setWindowAlpha(0.5f);

        TextView titleTv = ((TextView) confirmView.findViewById(R.id.confirm_title_tv));
        TextView msgTv = ((TextView) confirmView.findViewById(R.id.confirm_msg_tv));
        titleTv.setText(title);
        msgTv.setText(msg);
        confirmView.findViewById(R.id.cancel_btn).setOnClickListener(new CancelClickListener(this));
        confirmView.findViewById(R.id.ok_btn).setOnClickListener(new ConfirmClickListener(this, command, value));
    }

    /**
     * Compares temp with each option after removing ℃ and returns the first match with its unit.
     * If nothing matches or the list is not built yet, the result is "5℃". temp must not be null.
     */
    private String findTempOption(String temp) {
        String result = "5℃";

        if (tempOptions != null && tempOptions.size() > 0) {
            for (int i=0;i<tempOptions.size();i++) {
                if (temp.equals(tempOptions.get(i).replace("℃", ""))) {
                    result =  tempOptions.get(i);
                    return result;
                }
            }
            return result;
        }
        return result;
    }

    /**
     * Builds a 335 x 355 dp popup whose picker lists tempOptions and starts at temp. Picker
     * changes go to TempPickerListener, which updates selectedTemp, and the OK and cancel buttons
     * go to RoomTempOkListener and RoomTempCancelListener. Like showConfirmPopup, this dims the
     * window but does not show the popup.
     */
    private void showRoomTempPopup(String temp) {
        roomTempView = getActivity().getLayoutInflater().inflate(R.layout.pop_view_room_temp_model,
                null);
        roomTempPopup = new PopupWindow(roomTempView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        roomTempPopup.setWidth(dp2px(getActivity(), 335));
        roomTempPopup.setHeight(dp2px(getActivity(), 355));
        roomTempPopup.setFocusable(true);
        roomTempPopup.setOutsideTouchable(false);
        roomTempPopup.setAnimationStyle(R.style.AppTheme);
        roomTempPopup.setOnDismissListener(new WindowAlphaRestorer(getActivity()));
        setWindowAlpha(0.5f);

        tempPicker = (PickerView) roomTempView.findViewById(R.id.numberPicker);
        tempPicker.setData(tempOptions);
        tempPicker.setSelectedValue(temp);
        tempPicker.setOnValueChangeListener(new TempPickerListener(this));

        roomTempView.findViewById(R.id.room_temp_cancel_btn).setOnClickListener(new RoomTempCancelListener(this));
        roomTempView.findViewById(R.id.room_temp_ok_btn).setOnClickListener(new RoomTempOkListener(this));
    }

    /**
     * Multiplies by the screen density and adds 0.5 before the int cast, which rounds positive
     * results to the nearest pixel. For example, density 1.5 and 335 dp give 502.5 + 0.5 = 503 px.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (context.getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }

    /**
     * 设置窗体背景透明度
     *
     * @param alpha 窗体的透明度
     */
    public void setWindowAlpha(float alpha) {
        // Reads the activity window's attributes, changes alpha and writes them back; the change
        // takes effect only through setAttributes. The fragment must be attached, because
        // getActivity() supplies the window.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }
}
