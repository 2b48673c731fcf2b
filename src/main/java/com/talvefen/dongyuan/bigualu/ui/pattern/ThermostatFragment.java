/*
 * Shows a device's status and sends its power, season and target-temperature commands. A status
 * arrives as a comma-separated S00 string, either cached on the device, fetched by request tag
 * 2206, or wrapped in a HardwareCmd, and handleHardwareCmd parses it. That parse sets the shared
 * fields powerState, seasonCode, modeIndex and the temperature values. The click handlers read
 * those fields to decide whether to refuse an action, which confirm text to show, and which picker
 * popup to build. bindDevice must run before onResume and before any click, because both
 * dereference device and deviceController. Every popup is rebuilt on each show and hands this
 * fragment to its listener classes.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talvefen.dongyuan.bigualu.bean.AppNetworkStatus;
import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.control.DeviceController;
import com.talvefen.dongyuan.bigualu.ui.activity.MaintainActivity_;
import com.talvefen.dongyuan.bigualu.ui.dialog.WindowAlphaRestorer;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.hardware.HardwareCmd;
import com.talvefen.sdk.util.ResponseParser;
import com.talvefen.sdk.volley.FetchDataCallback;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Main device screen: shows the device status and lets the user switch power,
 * season and the target temperatures.
 */
@EFragment(R.layout.fragment_main)
public class ThermostatFragment extends BaseFragment implements FetchDataCallback {

    /**
     * Holds the room labels "5℃" to "30℃" and stays null until initViews runs. matchRoomTemp falls
     * back to "5℃" while the list is null or empty.
     */
    List<String> roomTempList;

    List<String> bathroomTempList;

    /**
     * Used when the heating mode code is "2". heatingListLong is used when the code is "1", as
     * chosen by matchHeatingTemp and showHeatingPopup.
     */
    List<String> heatingListShort;

    List<String> heatingListLong;

    /**
     * Set only by bindDevice and never cleared.
     */
    DeviceController deviceController;

    /**
     * The click handlers and onResume dereference this field without a null check, so it must be
     * bound before either can run.
     */
    SocketDevice device;

    /**
     * These views are re-inflated on every show, so each field holds only the most recent popup's
     * view.
     */
    private View confirmView;

    private View bathroomView;

    private View heatingView;

    private View roomView;

    /**
     * These popups are replaced with a new instance each time they are shown. The callers call
     * showAtLocation on the instance just stored here.
     */
    PopupWindow confirmPopup;

    PopupWindow bathroomPopup;

    PopupWindow heatingPopup;

    PopupWindow roomPopup;

    /**
     * Each picker is reassigned whenever its popup is rebuilt. Its range is 1..list size, so value
     * v shows list entry v-1.
     */
    private NumberPicker bathroomPicker;

    private NumberPicker heatingPicker;

    private NumberPicker roomPicker;

    @ViewById
    TextView currentValueText;

    @ViewById
    TextView targetValueText;

    @ViewById
    ImageView floorHeatIcon;

    @ViewById
    ImageView pumpIcon;

    @ViewById
    ImageView fireIcon;

    @ViewById
    ImageView hotWaterIcon;

    @ViewById
    ImageView fanIcon;

    @ViewById
    ImageView antiFreezeIcon;

    @ViewById
    ImageButton powerButton;

    @ViewById
    ImageButton winterButton;

    @ViewById
    ImageButton summerButton;

    @ViewById
    TextView statusText;

    @ViewById
    TextView settingLabel;

    @ViewById
    TextView tempLabel;

    @ViewById
    Button faultButton;

    /**
     * The value is inverted against the device's power field. A status field 0 of "1" stores "0",
     * and "0" stores "1". onModeClick sends it as the power command data. While the value is "1",
     * the temperature, fault and season actions are refused. Because it starts as "1", those
     * actions stay blocked until the first status arrives.
     */
    private String powerState = "1";

    /**
     * 0 selects the heating popup, 2 the bathroom popup, and anything else the room popup. Only
     * handleHardwareCmd sets it, from the season field and the state-code field.
     */
    private int modeIndex = 0;

    /**
     * The ℃-suffixed form returned by matchRoomTemp. It preselects the room picker through
     * indexOfTemp, which compares labels including the suffix.
     */
    String roomTempValue = "5℃";

    String heatingTempValue = "30℃";

    /**
     * Decides which heating list is used. It starts as "1", which selects the 30–80 list.
     */
    private String heatingTempMode = "1";

    String bathroomTempValue = "30℃";

    /**
     * Updated only when the incoming field is non-empty and not "0", so a zero reading keeps the
     * previous raw value.
     */
    String roomTempRaw = "5";

    String heatingTempRaw = "30";

    String bathroomTempRaw = "30";

    /**
     * Starts empty, so it matches neither "1" nor "2", and both season buttons open a confirmation
     * until a status sets the season.
     */
    String seasonCode = "";

    /**
     * Runs once the injected views exist and paints all three buttons in their off look before any
     * status is known.
     */
    @AfterViews
    void initViews() {
        powerButton.setBackgroundResource(R.drawable.btn_switch_off_selector);
        summerButton.setBackgroundResource(R.drawable.btn_summer_off_selector);
        winterButton.setBackgroundResource(R.drawable.btn_winter_off_selector);

        // Ranges: room 5–30 (26 entries), bathroom 30–60 (31), heating short 30–60 (31), heating long 30–80
        // (51). Each entry carries the ℃ suffix, which the match methods strip before comparing.
        roomTempList = new ArrayList<>();
        for (int i = 5; i < 31; i++) {
            roomTempList.add(String.valueOf(i) + "℃");
        }

        bathroomTempList = new ArrayList<>();
        for (int i = 30; i < 61; i++) {
            bathroomTempList.add(String.valueOf(i) + "℃");
        }

        heatingListShort = new ArrayList<>();
        heatingListLong = new ArrayList<>();
        for (int i = 30; i < 61; i++) {
            heatingListShort.add(String.valueOf(i) + "℃");
        }
        for (int i = 30; i < 81; i++) {
            heatingListLong.add(String.valueOf(i) + "℃");
        }
    }

    /**
     * A null or empty S00 is ignored, so the screen keeps whatever it last showed. Otherwise the
     * string is wrapped in a HardwareCmd for this device and routed through the same parser as
     * device messages.
     */
    private void showStatus(String s00) {
        if (!TextUtils.isEmpty(s00)) {
            handleHardwareCmd(new HardwareCmd(device.getId(), "00", "1", s00));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with the unregistration in onPause, so fetch callbacks only
        // reach this fragment while it is resumed.
        deviceAgent.registerAPIListener(this);
        // device must be set through bindDevice before the fragment resumes. The cached S00 status
        // is shown first; fresh ones are asked of the cloud and of the boiler (its push reaches all tabs).
        if (device.isOnline()) {
            showStatus(device.getS00());
            deviceAgent.getDeviceStatus(device.getId());
            queryDeviceStatus();
        } else {
            // An offline device gets the full off-look reset and no status requests.
            updateOnlineState(false);
        }
    }

    void queryDeviceStatus() {
        // Command type 0 with data "-1". The power and season commands use types 1 and 2 through
        // the confirm popup.
        deviceController.sendCommand(0, device.getId(), "-1");
    }

    /**
     * Only stores the references. Nothing is drawn until onResume or a status callback runs.
     */
    public void bindDevice(DeviceController deviceController, SocketDevice device) {
        this.deviceController = deviceController;
        this.device = device;
    }

    @Click({R.id.btnGotoFault, R.id.set_temp_rl})
    void onControlClick(View v) {
        // Checks are ordered: an offline device is refused first, then a powered-off one
        // (powerState "1"), and only then is the action carried out. This test reads getOnline()
        // == "1", while onResume uses isOnline().
        if (!device.getOnline().equals("1")) {
            showToastResId(R.string.device_offline);
        } else {
            if (powerState.equals("1")) {
                showToastResId(R.string.main_msg1);
            } else {
                switch (v.getId()) {
                    case R.id.btnGotoFault:
                        MaintainActivity_.intentBuilder(this).start();
                        break;
                    case R.id.set_temp_rl:
                        // The popup follows the last parsed state. For example, modeIndex 1 (state
                        // codes 05/06) opens the room picker with roomTempValue preselected.
                        if (modeIndex == 0) {
                            showHeatingPopup(heatingTempValue, heatingTempMode);
                            heatingPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                        } else if (modeIndex == 2) {
                            showBathroomPopup(bathroomTempValue);
                            bathroomPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                        } else {
                            showRoomPopup(roomTempValue);
                            roomPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                        }
                        break;
                }
            }
        }
    }

    private void showConfirmPopup(String msg, int cmdType, String cmdStr) {
        // A fresh view and popup are built on every call, so the listeners always see the command
        // passed in this time. The caller still has to show it.
        confirmView = getActivity().getLayoutInflater().inflate(R.layout.pop_view_confirm, null);
        confirmPopup = new PopupWindow(confirmView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // These sizes override the MATCH_PARENT given to the constructor. dpToPx converts 320×280
        // dp for the current screen density.
        confirmPopup.setWidth(dpToPx(getActivity(), 320));
        confirmPopup.setHeight(dpToPx(getActivity(), 280));
        confirmPopup.setFocusable(true);
        confirmPopup.setOutsideTouchable(false);
        confirmPopup.setAnimationStyle(R.style.AppTheme);
        confirmPopup.setOnDismissListener(new WindowAlphaRestorer(getActivity()));
        // The window is dimmed to half alpha before the popup shows. The WindowAlphaRestorer built
        // on the same activity is installed as the dismiss listener.
        dimBackground(0.5f);

        TextView msgText = (TextView) confirmView.findViewById(R.id.confirm_msg_tv);
        msgText.setText(msg);

        Button cancelBtn = (Button) confirmView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new DismissDialogClickListener(this));

        Button okBtn = (Button) confirmView.findViewById(R.id.ok_btn);
        // The OK listener receives the command type and data. Type 1 with powerState toggles
        // power, and type 2 with "1" or "2" sets the season.
        okBtn.setOnClickListener(new SendCommandClickListener(this, cmdType, cmdStr));
    }

    @Click({R.id.btnSwitch, R.id.btnSummer, R.id.btnWinter})
    void onModeClick(View v) {
        if (!device.getOnline().equals("1")) {
            showToastResId(R.string.device_offline);
        } else {
            switch (v.getId()) {
                case R.id.btnSwitch:
                    String msg;
                    // powerState "0" means the device is currently on, so the power button asks
                    // with confirm_msg1. Otherwise it uses confirm_msg.
                    if (powerState.equals("0")) {
                        msg = getResources().getString(R.string.confirm_msg1);
                    } else {
                        msg = getResources().getString(R.string.confirm_msg);
                    }
                    // Sends powerState itself as the new value. For example, when the device is
                    // on, powerState is "0", so "0" is sent.
                    showConfirmPopup(msg, 1, powerState);
                    confirmPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                    break;
                case R.id.btnSummer:
                    // Tapping the season that is already active does nothing. Switching season is
                    // also refused while the device is off.
                    if (!seasonCode.equals("1")) {
                        if (powerState.equals("1")) {
                            showToastResId(R.string.main_msg1);
                        } else {
                            showConfirmPopup(getResources().getString(R.string.confirm_msg3), 2, "1");
                            confirmPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                        }
                    }
                    break;
                case R.id.btnWinter:
                    if (!seasonCode.equals("2")) {
                        if (powerState.equals("1")) {
                            showToastResId(R.string.main_msg1);
                        } else {
                            showConfirmPopup(getResources().getString(R.string.confirm_msg2), 2, "2");
                            confirmPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Strips ℃ from each entry and compares it to the raw field, then returns the labelled entry.
     * For example, "22" gives "22℃". "0", "31" or any text outside 5–30 gives "5℃", as does a list
     * that is not yet built.
     */
    private String matchRoomTemp(String temp) {
        if (roomTempList != null && roomTempList.size() > 0) {
            for (int i = 0; i < roomTempList.size(); i++) {
                if (temp.equals(roomTempList.get(i).replace("℃", ""))) {
                    return roomTempList.get(i);
                }
            }
            return "5℃";
        } else {
            return "5℃";
        }
    }

    /**
     * Same scan over 30–60. For example, "45" gives "45℃", while "65" or "0" gives "30℃".
     */
    private String matchBathroomTemp(String temp) {
        if (bathroomTempList != null && bathroomTempList.size() > 0) {
            for (int i = 0; i < bathroomTempList.size(); i++) {
                if (temp.equals(bathroomTempList.get(i).replace("℃", ""))) {
                    return bathroomTempList.get(i);
                }
            }
            return "30℃";
        } else {
            return "30℃";
        }
    }

    /**
     * Mode "2" checks 30–60 (heatingListShort) and mode "1" checks 30–80 (heatingListLong). Any
     * other mode, or any value outside the list, gives "30℃". Example: "75" gives "75℃" with
     * mode "1" but "30℃" with mode "2".
     */
    private String matchHeatingTemp(String temp, String mode) {
        if (mode.equals("2")) {
            if (heatingListShort != null && heatingListShort.size() > 0) {
                for (int i = 0; i < heatingListShort.size(); i++) {
                    if (temp.equals(heatingListShort.get(i).replace("℃", ""))) {
                        return heatingListShort.get(i);
                    }
                }
                return "30℃";
            } else {
                return "30℃";
            }
        } else if (mode.equals("1")) {
            if (heatingListLong != null && heatingListLong.size() > 0) {
                for (int i = 0; i < heatingListLong.size(); i++) {
                    if (temp.equals(heatingListLong.get(i).replace("℃", ""))) {
                        return heatingListLong.get(i);
                    }
                }
                return "30℃";
            } else {
                return "30℃";
            }
        }
        return "30℃";
    }

    /**
     * Returns a 1-based position to match the pickers' minimum of 1. For example, "32℃" sits at
     * index 2 of the bathroom list, so it returns 3, and the picker shows entry 3-1 = "32℃". A
     * null or empty label, a null list, or no match all give 1, the first entry. The ℃ suffix must
     * be present, so a raw "32" never matches.
     */
    private int indexOfTemp(List<String> list, String temp) {
        int index = 1;
        if (temp == null || temp.equals("") || list == null) {
            return index;
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(temp)) {
                    return i + 1;
                }
            }
            return index;
        }
    }

    /**
     * Copies into an array sized exactly to the list, as setDisplayedValues needs. Its length must
     * equal max-min+1 of the picker.
     */
    private String[] toStringArray(List<String> list) {
        String[] temp = new String[list.size()];
        list.toArray(temp);
        return temp;
    }

    // Hides the picker's selection divider by replacing it through reflection
    private void forceDividerTransparent(NumberPicker picker) {
        // Scans NumberPicker's own declared fields by name and stops at the first match. If no
        // field has that name, the picker is left unchanged.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    // Any failure of the reflective write is printed and ignored, so the picker
                    // still works with its default divider.
                    pf.set(picker, new ColorDrawable(getResources().getColor(android.R.color.transparent)));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    private void showBathroomPopup(String temp) {
        bathroomView = getActivity().getLayoutInflater().inflate(R.layout.pop_view_bathroom_temp, null);
        bathroomPopup = new PopupWindow(bathroomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        bathroomPopup.setWidth(dpToPx(getActivity(), 335));
        bathroomPopup.setHeight(dpToPx(getActivity(), 495));
        bathroomPopup.setFocusable(true);
        bathroomPopup.setOutsideTouchable(false);
        bathroomPopup.setAnimationStyle(R.style.AppTheme);
        bathroomPopup.setOnDismissListener(new WindowAlphaRestorer(getActivity()));
        dimBackground(0.5f);

        bathroomPicker = (NumberPicker) bathroomView.findViewById(R.id.numberPicker);
        // The displayed values are set before the range, so the range 1..31 maps one-to-one onto
        // "30℃".."60℃".
        bathroomPicker.setDisplayedValues(toStringArray(bathroomTempList));
        bathroomPicker.setMinValue(1);
        bathroomPicker.setMaxValue(bathroomTempList.size());
        // bathroomTempValue always comes from matchBathroomTemp and lies in the list, so this
        // selects the current target. A value that misses falls back to 1, which is "30℃".
        bathroomPicker.setValue(indexOfTemp(bathroomTempList, temp));
        bathroomPicker.setWrapSelectorWheel(true);
        forceDividerTransparent(bathroomPicker);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by scrolling.
        bathroomPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The picker, cancel and OK listeners each receive this fragment, not the picker.
        bathroomPicker.setOnValueChangedListener(new ThermostatBathroomPickerListener(this));

        Button cancelBtn = (Button) bathroomView.findViewById(R.id.bathroom_cancel_btn);
        cancelBtn.setOnClickListener(new ThermostatBathroomCancelListener(this));

        Button okBtn = (Button) bathroomView.findViewById(R.id.bathroom_ok_btn);
        okBtn.setOnClickListener(new ThermostatBathroomOkListener(this));
    }

    private void showHeatingPopup(String temp, String mode) {
        heatingView = getActivity().getLayoutInflater().inflate(R.layout.pop_view_heating_temp, null);
        heatingPopup = new PopupWindow(heatingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        heatingPopup.setWidth(dpToPx(getActivity(), 335));
        heatingPopup.setHeight(dpToPx(getActivity(), 355));
        heatingPopup.setFocusable(true);
        heatingPopup.setOutsideTouchable(false);
        heatingPopup.setAnimationStyle(R.style.AppTheme);
        heatingPopup.setOnDismissListener(new WindowAlphaRestorer(getActivity()));
        dimBackground(0.5f);

        heatingPicker = (NumberPicker) heatingView.findViewById(R.id.numberPicker);
        // Mode "1" shows 51 entries (30–80℃) and "2" shows 31 entries (30–60℃). Any other code
        // leaves the displayed values and range unset, so the picker keeps its own defaults.
        if (mode.equals("1")) {
            heatingPicker.setDisplayedValues(toStringArray(heatingListLong));
            heatingPicker.setMinValue(1);
            heatingPicker.setMaxValue(heatingListLong.size());
            // heatingTempValue was matched with the same mode code, so it lies in this list. For
            // example, "75℃" is at index 45, giving value 46.
            heatingPicker.setValue(indexOfTemp(heatingListLong, temp));
        } else if (mode.equals("2")) {
            heatingPicker.setDisplayedValues(toStringArray(heatingListShort));
            heatingPicker.setMinValue(1);
            heatingPicker.setMaxValue(heatingListShort.size());
            heatingPicker.setValue(indexOfTemp(heatingListShort, temp));
        }
        heatingPicker.setWrapSelectorWheel(true);
        forceDividerTransparent(heatingPicker);
        heatingPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        heatingPicker.setOnValueChangedListener(new ThermostatHeatingPickerListener(this));

        Button cancelBtn = (Button) heatingView.findViewById(R.id.heating_cancel_btn);
        cancelBtn.setOnClickListener(new ThermostatHeatingCancelListener(this));

        Button okBtn = (Button) heatingView.findViewById(R.id.heating_ok_btn);
        okBtn.setOnClickListener(new ThermostatHeatingOkListener(this));
    }

    /**
     * Built the same way as the bathroom popup, with 26 room entries. For example, "5℃" selects
     * value 1 and "30℃" selects value 26.
     */
    private void showRoomPopup(String temp) {
        roomView = getActivity().getLayoutInflater().inflate(R.layout.pop_view_room_temp_model, null);
        roomPopup = new PopupWindow(roomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        roomPopup.setWidth(dpToPx(getActivity(), 335));
        roomPopup.setHeight(dpToPx(getActivity(), 355));
        roomPopup.setFocusable(true);
        roomPopup.setOutsideTouchable(false);
        roomPopup.setAnimationStyle(R.style.AppTheme);
        roomPopup.setOnDismissListener(new WindowAlphaRestorer(getActivity()));
        dimBackground(0.5f);

        roomPicker = (NumberPicker) roomView.findViewById(R.id.numberPicker);
        roomPicker.setDisplayedValues(toStringArray(roomTempList));
        roomPicker.setMinValue(1);
        roomPicker.setMaxValue(roomTempList.size());
        roomPicker.setWrapSelectorWheel(true);
        roomPicker.setValue(indexOfTemp(roomTempList, temp));
        forceDividerTransparent(roomPicker);
        roomPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        roomPicker.setOnValueChangedListener(new ThermostatRoomTempPickerListener(this));

        Button cancelBtn = (Button) roomView.findViewById(R.id.room_temp_cancel_btn);
        cancelBtn.setOnClickListener(new ThermostatRoomTempCancelListener(this));

        Button okBtn = (Button) roomView.findViewById(R.id.room_temp_ok_btn);
        okBtn.setOnClickListener(new ThermostatRoomTempOkListener(this));
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel. For example, 335 dp at density 1.5
     * gives 502.5 + 0.5 = 503 px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Changes the alpha of the whole activity window, not of the popup itself.
     */
    public void dimBackground(float alpha) {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    /**
     * Going online only clears the status text and recolours it. The buttons and icons are
     * repainted by the next parsed status.
     */
    private void updateOnlineState(boolean isOnline) {
        if (isOnline) {
            statusText.setText("");
            statusText.setTextColor(getResources().getColor(R.color.gradual_orange));
        } else {
            // Going offline resets every button and icon to its off look and blanks both values,
            // but it leaves the cached temperatures and codes in the fields.
            powerButton.setBackgroundResource(R.drawable.btn_switch_off_selector);
            summerButton.setBackgroundResource(R.drawable.btn_summer_off_selector);
            winterButton.setBackgroundResource(R.drawable.btn_winter_off_selector);

            fireIcon.setBackgroundResource(R.drawable.huoyan_n);
            hotWaterIcon.setBackgroundResource(R.drawable.weiyu_n);
            fanIcon.setBackgroundResource(R.drawable.fengji_n);
            pumpIcon.setBackgroundResource(R.drawable.shuibeng_n);
            floorHeatIcon.setBackgroundResource(R.drawable.dinuan_n);
            antiFreezeIcon.setBackgroundResource(R.drawable.fangdong_n);

            targetValueText.setText("");
            currentValueText.setText("");
            statusText.setText(getResources().getString(R.string.tab_main_lab_status11));
            statusText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    public void handleHardwareCmd(HardwareCmd cmd) {
        // Option -1 carries only connectivity. Data "0" means offline, and any other value means
        // online.
        if (cmd.optionCode == -1) {
            updateOnlineState(!cmd.data.equals("0"));
        } else if (cmd.optionCode == 0) {
            // The orange colour is set before any validation, so even a malformed status recolours
            // the text.
            statusText.setTextColor(getResources().getColor(R.color.gradual_orange));
            if (cmd != null && cmd.data != null && !cmd.data.equals("")) {
                // Device status arrives as a comma-separated list of fields
                String[] dataSplit = cmd.data.split(",");
                // A status with fewer than 22 fields is dropped entirely. The highest field read
                // below is index 16.
                if (dataSplit.length >= 22) {
                    // Only "1" (on) and "0" (off) change the power state. Any other value keeps
                    // both the stored state and the button look.
                    if (dataSplit[0].equals("1")) {
                        powerState = "0";
                        powerButton.setBackgroundResource(R.drawable.btn_switch_on_selector);
                    } else if (dataSplit[0].equals("0")) {
                        powerState = "1";
                        powerButton.setBackgroundResource(R.drawable.btn_switch_off_selector);
                    }

                    // The display value is always rematched, so a "0" field resets it to "5℃". The
                    // raw copy keeps its previous value in that case.
                    roomTempValue = matchRoomTemp(dataSplit[2]);
                    if (dataSplit[2] != null && !dataSplit[2].equals("") && !dataSplit[2].equals("0")) {
                        roomTempRaw = dataSplit[2];
                    }
                    bathroomTempValue = matchBathroomTemp(dataSplit[6]);
                    if (dataSplit[6] != null && !dataSplit[6].equals("") && !dataSplit[6].equals("0")) {
                        bathroomTempRaw = dataSplit[6];
                    }
                    // The matching uses field 8 as the range code. For example, field 7 "70" with
                    // field 8 "2" gives "30℃", because 70 is outside 30–60.
                    heatingTempValue = matchHeatingTemp(dataSplit[7], dataSplit[8]);
                    if (dataSplit[7] != null && !dataSplit[7].equals("") && !dataSplit[7].equals("0")) {
                        heatingTempRaw = dataSplit[7];
                    }
                    // The heating range comes from field 8, not from the season in field 1. It
                    // chooses between the long and short heating lists, both for the stored value and
                    // for the heating picker.
                    heatingTempMode = dataSplit[8];

                    // State code "10" paints everything in its off look regardless of field 0,
                    // while powerState keeps the value just parsed. seasonCode and modeIndex are
                    // not updated in this branch.
                    if (dataSplit[9].equals("10")) {
                        statusText.setText(getResources().getString(R.string.tab_main_lab_status10));
                        powerButton.setBackgroundResource(R.drawable.btn_switch_off_selector);
                        powerButton.setBackgroundResource(R.drawable.btn_switch_off_selector);
                        summerButton.setBackgroundResource(R.drawable.btn_summer_off_selector);
                        winterButton.setBackgroundResource(R.drawable.btn_winter_off_selector);

                        fireIcon.setBackgroundResource(R.drawable.huoyan_n);
                        hotWaterIcon.setBackgroundResource(R.drawable.weiyu_n);
                        fanIcon.setBackgroundResource(R.drawable.fengji_n);
                        pumpIcon.setBackgroundResource(R.drawable.shuibeng_n);

                        // In state 10 the floor-heat icon still tells the two floor types apart.
                        // Field 14 "1" gives the dinuan drawable, and any other value gives the
                        // sanrepian drawable.
                        if (dataSplit[14].equals("1")) {
                            floorHeatIcon.setBackgroundResource(R.drawable.dinuan_n);
                        } else {
                            floorHeatIcon.setBackgroundResource(R.drawable.sanrepian_n);
                        }

                        antiFreezeIcon.setBackgroundResource(R.drawable.fangdong_n);

                        targetValueText.setText("");
                        currentValueText.setText("");
                    } else {
                        // Only "1" and "2" repaint the season buttons, but seasonCode stores the
                        // raw field even for other values. In that case both season buttons stay
                        // clickable.
                        if (dataSplit[1].equals("1")) {
                            summerButton.setBackgroundResource(R.drawable.btn_summer_on_selector);
                            winterButton.setBackgroundResource(R.drawable.btn_winter_off_selector);
                        } else if (dataSplit[1].equals("2")) {
                            summerButton.setBackgroundResource(R.drawable.btn_summer_off_selector);
                            winterButton.setBackgroundResource(R.drawable.btn_winter_on_selector);
                        }
                        seasonCode = dataSplit[1];

                        // Summer always uses the bathroom popup (modeIndex 2), whatever the state
                        // code. Only code "07" shows the fault button and the fault text.
                        if (dataSplit[1].equals("1")) {
                            modeIndex = 2;
                            faultButton.setVisibility(View.GONE);
                            if (dataSplit[9].equals("08")) {
                                statusText.setText(getResources().getString(R.string
                                        .tab_main_lab_status04));
                            } else {
                                statusText.setText(getResources().getString(R.string
                                        .tab_main_lab_status07));
                            }
                            statusText.setTextSize(24);
                            statusText.setTextColor(getResources().getColor(R.color.gradual_orange));

                            settingLabel.setText(getResources().getString(R.string.tab_main_lab_bathroomsettemp));
                            tempLabel.setText(getResources().getString(R.string.tab_main_lab_bathroomtemp));

                            targetValueText.setText(dataSplit[6]);
                            currentValueText.setText(dataSplit[5]);
                            // Code 07 overrides the status text set just above. It uses the
                            // smaller black fault style with the fault number from field 16.
                            if (dataSplit[9].equals("07")) {
                                faultButton.setVisibility(View.VISIBLE);
                                statusText.setTextSize(18);
                                statusText.setTextColor(getResources().getColor(R.color.black));
                                // Fault numbers 1–9 each select their own message. Any other value
                                // leaves the earlier summer status text in place.
                                if (dataSplit[16].equals("1")) {
                                    statusText.setText(getResources().getString(R.string.main_fault01));
                                } else if (dataSplit[16].equals("2")) {
                                    statusText.setText(getResources().getString(R.string.main_fault02));
                                } else if (dataSplit[16].equals("3")) {
                                    statusText.setText(getResources().getString(R.string.main_fault03));
                                } else if (dataSplit[16].equals("4")) {
                                    statusText.setText(getResources().getString(R.string.main_fault04));
                                } else if (dataSplit[16].equals("5")) {
                                    statusText.setText(getResources().getString(R.string.main_fault05));
                                } else if (dataSplit[16].equals("6")) {
                                    statusText.setText(getResources().getString(R.string.main_fault06));
                                } else if (dataSplit[16].equals("7")) {
                                    statusText.setText(getResources().getString(R.string.main_fault07));
                                } else if (dataSplit[16].equals("8")) {
                                    statusText.setText(getResources().getString(R.string.main_fault08));
                                } else if (dataSplit[16].equals("9")) {
                                    statusText.setText(getResources().getString(R.string.main_fault09));
                                }
                            }
                        } else {
                            // Outside summer, the state code picks the layout. 00–04 is heating
                            // (modeIndex 0), 05–06 is room (1), 08–09 is bathroom (2), and 07 is a
                            // fault shown with heating values. Any other code leaves modeIndex,
                            // the labels and both values unchanged.
                            if (dataSplit[9].equals("00") || dataSplit[9].equals("01") || dataSplit[9].equals("02") || dataSplit[9].equals("03") || dataSplit[9].equals("04")) {
                                faultButton.setVisibility(View.GONE);
                                modeIndex = 0;
                                if (dataSplit[9].equals("00")) {
                                    statusText.setText(getResources().getString(R.string.tab_main_lab_status01));
                                } else if (dataSplit[9].equals("01")) {
                                    statusText.setText(getResources().getString(R.string.tab_pattem_p1));
                                } else if (dataSplit[9].equals("02")) {
                                    statusText.setText(getResources().getString(R.string.tab_pattem_p2));
                                } else if (dataSplit[9].equals("03")) {
                                    statusText.setText(getResources().getString(R.string.tab_pattem_p3));
                                } else if (dataSplit[9].equals("04")) {
                                    statusText.setText(getResources().getString(R.string.tab_pattem_p4));
                                }

                                statusText.setTextSize(24);
                                statusText.setTextColor(getResources().getColor(R.color.gradual_orange));

                                settingLabel.setText(getResources().getString(R.string.tab_main_lab_heatingsettemp));
                                tempLabel.setText(getResources().getString(R.string.tab_main_lab_heatingtemp));

                                // In the heating layout the target value comes from field 7 and
                                // the current value from field 4.
                                targetValueText.setText(dataSplit[7]);
                                currentValueText.setText(dataSplit[4]);
                            } else if (dataSplit[9].equals("05") || dataSplit[9].equals("06")) {
                                modeIndex = 1;
                                faultButton.setVisibility(View.GONE);
                                if (dataSplit[9].equals("05")) {
                                    statusText.setText(getResources().getString(R.string.tab_pattem_temp));
                                } else if (dataSplit[9].equals("06")) {
                                    statusText.setText(getResources().getString(R.string.tab_pattem_temp_time));
                                }
                                statusText.setTextSize(24);
                                statusText.setTextColor(getResources().getColor(R.color.gradual_orange));

                                settingLabel.setText(getResources().getString(R.string.tab_main_lab_settemp));
                                tempLabel.setText(getResources().getString(R.string.tab_main_lab_roomtemp));

                                // In the room layout the target value comes from field 2 and the
                                // current value from field 3.
                                targetValueText.setText(dataSplit[2]);
                                currentValueText.setText(dataSplit[3]);
                            } else if (dataSplit[9].equals("08") || dataSplit[9].equals("09")) {
                                modeIndex = 2;
                                faultButton.setVisibility(View.GONE);
                                if (dataSplit[9].equals("08")) {
                                    statusText.setText(getResources().getString(R.string
                                            .tab_main_lab_status04));
                                } else {
                                    statusText.setText(getResources().getString(R.string
                                            .tab_main_lab_status07));
                                }
                                statusText.setTextSize(24);
                                statusText.setTextColor(getResources().getColor(R.color.gradual_orange));

                                settingLabel.setText(getResources().getString(R.string.tab_main_lab_bathroomsettemp));
                                tempLabel.setText(getResources().getString(R.string.tab_main_lab_bathroomtemp));

                                targetValueText.setText(dataSplit[6]);
                                currentValueText.setText(dataSplit[5]);
                            } else if (dataSplit[9].equals("07")) {
                                // A fault keeps the heating popup (modeIndex 0) and the heating
                                // labels, and it shows the fault button. An unknown fault number
                                // leaves the previous status text.
                                modeIndex = 0;
                                faultButton.setVisibility(View.VISIBLE);
                                if (dataSplit[16].equals("1")) {
                                    statusText.setText(getResources().getString(R.string.main_fault01));
                                } else if (dataSplit[16].equals("2")) {
                                    statusText.setText(getResources().getString(R.string.main_fault02));
                                } else if (dataSplit[16].equals("3")) {
                                    statusText.setText(getResources().getString(R.string.main_fault03));
                                } else if (dataSplit[16].equals("4")) {
                                    statusText.setText(getResources().getString(R.string.main_fault04));
                                } else if (dataSplit[16].equals("5")) {
                                    statusText.setText(getResources().getString(R.string.main_fault05));
                                } else if (dataSplit[16].equals("6")) {
                                    statusText.setText(getResources().getString(R.string.main_fault06));
                                } else if (dataSplit[16].equals("7")) {
                                    statusText.setText(getResources().getString(R.string.main_fault07));
                                } else if (dataSplit[16].equals("8")) {
                                    statusText.setText(getResources().getString(R.string.main_fault08));
                                } else if (dataSplit[16].equals("9")) {
                                    statusText.setText(getResources().getString(R.string.main_fault09));
                                }
                                statusText.setTextSize(18);
                                statusText.setTextColor(getResources().getColor(R.color.black));

                                settingLabel.setText(getResources().getString(R.string.tab_main_lab_heatingsettemp));
                                tempLabel.setText(getResources().getString(R.string.tab_main_lab_heatingtemp));

                                targetValueText.setText(dataSplit[7]);
                                currentValueText.setText(dataSplit[4]);
                            }
                        }

                        // Flame levels 1–5 each have their own drawable. Any other value,
                        // including "0", shows the dim flame.
                        if (dataSplit[10].equals("1")) {
                            fireIcon.setBackgroundResource(R.drawable.main_icon_fire_lv1_selected);
                        } else if (dataSplit[10].equals("2")) {
                            fireIcon.setBackgroundResource(R.drawable.main_icon_fire_lv2_selected);
                        } else if (dataSplit[10].equals("3")) {
                            fireIcon.setBackgroundResource(R.drawable.main_icon_fire_lv3_selected);
                        } else if (dataSplit[10].equals("4")) {
                            fireIcon.setBackgroundResource(R.drawable.main_icon_fire_lv4_selected);
                        } else if (dataSplit[10].equals("5")) {
                            fireIcon.setBackgroundResource(R.drawable.main_icon_fire_lv5_selected);
                        } else {
                            fireIcon.setBackgroundResource(R.drawable.huoyan_n);
                        }

                        // These icons change only on an exact "0" or "1", or "2" for floor heat.
                        // Any other value keeps the icon from the previous status.
                        if (dataSplit[11].equals("1")) {
                            hotWaterIcon.setBackgroundResource(R.drawable.weiyu);
                        } else if (dataSplit[11].equals("0")) {
                            hotWaterIcon.setBackgroundResource(R.drawable.weiyu_n);
                        }
                        if (dataSplit[12].equals("1")) {
                            fanIcon.setBackgroundResource(R.drawable.fengji);
                        } else if (dataSplit[12].equals("0")) {
                            fanIcon.setBackgroundResource(R.drawable.fengji_n);
                        }
                        if (dataSplit[13].equals("1")) {
                            pumpIcon.setBackgroundResource(R.drawable.shuibeng);
                        } else if (dataSplit[13].equals("0")) {
                            pumpIcon.setBackgroundResource(R.drawable.shuibeng_n);
                        }
                        // Field 14 chooses the floor-heat style: "1" lights the dinuan icon, "2"
                        // lights the sanrepian icon, and "0" dims it.
                        if (dataSplit[14].equals("0")) {
                            floorHeatIcon.setBackgroundResource(R.drawable.dinuan_n);
                        } else if (dataSplit[14].equals("1")) {
                            floorHeatIcon.setBackgroundResource(R.drawable.dinuan);
                        } else if (dataSplit[14].equals("2")) {
                            floorHeatIcon.setBackgroundResource(R.drawable.sanrepian);
                        }
                        if (dataSplit[15].equals("1")) {
                            antiFreezeIcon.setBackgroundResource(R.drawable.fangdong);
                        } else if (dataSplit[15].equals("0")) {
                            antiFreezeIcon.setBackgroundResource(R.drawable.fangdong_n);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void OnFetchDataSuccess(int tag, int resultCode, String data) {
        // Only tag 2206 is handled. Its JSON is parsed as AppNetworkStatus, and a non-empty S00
        // takes the same path as the cached status in onResume.
        switch (tag) {
            case 2206:
                try {
                    AppNetworkStatus status = JSON.parseObject(data, AppNetworkStatus.class);
                    if (status != null && !TextUtils.isEmpty(status.getS00())) {
                        showStatus(status.getS00());
                    }
                } catch (Exception e) {
                    // Parse failures are printed and dropped, so the screen keeps its current
                    // state.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void OnFetchDataFailed(int tag, Throwable error, String data) {
        switch (tag) {
            case 2206:
                // Only tag 2206 reports failures. The message shown is whatever ResponseParser
                // extracts from the response body.
                showToast(ResponseParser.parseErrorMessage(data));
                break;
        }
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause mirrors the registration in onResume, so no fetch
        // callback reaches the fragment while it is paused.
        deviceAgent.unRegisterAPIListener(this);
        super.onPause();
    }
}
