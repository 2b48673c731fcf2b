/*
 * Lets the user set bathroom and heating target temperatures for a bound device through popup
 * number pickers, and keeps the shown settings in step with device replies. bind supplies the
 * controller and device, and initLists builds the option lists once the views exist.
 * handleHardwareCmd updates the online flag and, from option code 0 replies, the lock flag,
 * labels, values and heating mode. A button click opens a popup whose picker listener writes the
 * chosen number into a value field. OK sends that value with a command code and copies it to the
 * label, while Cancel resets the value from the label.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.control.DeviceController;
import com.talvefen.dongyuan.bigualu.ui.dialog.WindowAlphaRestorer;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.hardware.HardwareCmd;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@EFragment(R.layout.fragment_setting)
public class TempSettingFragment
  extends BaseFragment
{
  private NumberPicker heatingPicker;
  private NumberPicker roomTempPicker;
  /**
   * Set only by bind; every command goes out through it.
   */
  DeviceController commander;
  /**
   * Its online flag, where "1" means online, gates the settings popups and every OK button.
   */
  SocketDevice device;
  private View bathroomView;
  private View heatingView;
  private View roomTempView;
  PopupWindow bathroomPopup;
  PopupWindow heatingPopup;
  PopupWindow roomTempPopup;
  private NumberPicker bathroomPicker;
  /**
   * Filled by initLists, with each entry a number followed by ℃. Picker position i shows entry i -
   * 1.
   */
  List<String> roomTempList;
  List<String> bathroomList;
  /**
   * Heating options for mode "2": 30 to 60, 31 entries.
   */
  List<String> heatingListShort;
  /**
   * Heating options for mode "1": 30 to 80, 51 entries.
   */
  List<String> heatingListLong;
  /**
   * The labels hold the last confirmed or reported settings, with ℃. Cancel falls back to them.
   */
  String roomTempLabel = "5℃";
  String heatingLabel = "30℃";
  /**
   * Set from status field 8. "1" selects heatingListLong and "2" selects heatingListShort, both
   * for the popup and for the label lookup.
   */
  private String heatingMode = "1";
  String bathroomLabel = "30℃";
  /**
   * Pending values without ℃. Picker listeners overwrite them while the wheel scrolls, and OK
   * sends them.
   */
  String roomTempValue = "5";
  String heatingValue = "30";
  String bathroomValue = "30";
  /**
   * "1" blocks the popups with a message. It is the inverse of status field 0, where "1" means
   * unlocked.
   */
  private String controlLocked = "0";
  
  @AfterViews
  void initLists()
  {
    // The loops stop before their upper bound, giving room 5 to 30 (26 entries), bathroom 30 to 60
    // (31), and heating 30 to 60 and 30 to 80. The picker listeners' offsets of 4 and 29 depend on
    // these start values.
    int longTemp = 30;
    this.roomTempList = new ArrayList<String>();
    for (int temp = 5; temp < 31; temp++) {
      this.roomTempList.add(String.valueOf(temp) + "℃");
    }
    this.bathroomList = new ArrayList<String>();
    for (int temp = 30; temp < 61; temp++) {
      this.bathroomList.add(String.valueOf(temp) + "℃");
    }
    this.heatingListShort = new ArrayList<String>();
    this.heatingListLong = new ArrayList<String>();
    for (int temp = 30; temp < 61; temp++) {
      this.heatingListShort.add(String.valueOf(temp) + "℃");
    }
    for (; longTemp < 81; longTemp++) {
      this.heatingListLong.add(String.valueOf(longTemp) + "℃");
    }
  }
  
  void queryStatus()
  {
    // Sends command code 0, the same option code whose replies handleHardwareCmd splits into
    // status fields.
    this.commander.sendCommand(0, this.device.getId(), "-1");
  }
  
  public void bind(DeviceController controller, SocketDevice device)
  {
    // bind must run before queryStatus, a settings click or any OK button, because all of them
    // dereference commander and device.
    this.commander = controller;
    this.device = device;
  }
  
  public void handleHardwareCmd(HardwareCmd cmd)
  {
    // The raw data string replaces the online flag, so only a data value of "1" later counts as
    // online.
    if (cmd.optionCode == -1) {
      this.device.setOnline(cmd.data);
    }
    if (cmd.optionCode == 0)
    {
      // Replies with fewer than 22 comma-separated fields are ignored entirely. String.split also
      // drops trailing empty fields, and those count against that minimum.
      String[] arrayOfString = cmd.data.split(",");
      if (arrayOfString.length >= 22)
      {
        // Field 0 equal to "1" unlocks; any other value locks.
        if (arrayOfString[0].equals("1")) {
          this.controlLocked = "0";
        } else {
          this.controlLocked = "1";
        }
        // Labels are always replaced, falling back to a default when the field matches no list
        // entry. Values change only for a non-empty field other than "0", so field 2 = "0" gives
        // label "5℃" and leaves roomTempValue unchanged.
        this.roomTempLabel = findRoomTemp(arrayOfString[2]);
        if ((arrayOfString[2] != null) && (!arrayOfString[2].equals("")) && (!arrayOfString[2].equals("0"))) {
          this.roomTempValue = arrayOfString[2];
        }
        this.bathroomLabel = findBathroomTemp(arrayOfString[6]);
        if ((arrayOfString[6] != null) && (!arrayOfString[6].equals("")) && (!arrayOfString[6].equals("0"))) {
          this.bathroomValue = arrayOfString[6];
        }
        // The label is looked up in the list chosen by field 8 before heatingMode is updated from
        // that field. With fields 7 and 8 equal to "70" and "2", 70 is not in the short list, so
        // the label becomes "30℃" while heatingValue becomes "70".
        this.heatingLabel = findHeatingTemp(arrayOfString[7], arrayOfString[8]);
        if ((arrayOfString[7] != null) && (!arrayOfString[7].equals("")) && (!arrayOfString[7].equals("0"))) {
          this.heatingValue = arrayOfString[7];
        }
        this.heatingMode = arrayOfString[8];
      }
    }
  }
  
  private String findRoomTemp(String value)
  {
    // Linear search that compares the bare number with each entry without its ℃ and returns the
    // entry itself. With no match, or with a null or empty list before initLists, it returns "5℃".
    if ((this.roomTempList != null) && (this.roomTempList.size() > 0))
    {
      for (int i = 0; i < this.roomTempList.size(); i++) {
        if (value.equals(this.roomTempList.get(i).replace("℃", ""))) {
          return this.roomTempList.get(i);
        }
      }
      return "5℃";
    }
    return "5℃";
  }
  
  private String findBathroomTemp(String value)
  {
    // Same search over bathroomList, with "30℃" as the fallback.
    if ((this.bathroomList != null) && (this.bathroomList.size() > 0))
    {
      for (int i = 0; i < this.bathroomList.size(); i++) {
        if (value.equals(this.bathroomList.get(i).replace("℃", ""))) {
          return this.bathroomList.get(i);
        }
      }
      return "30℃";
    }
    return "30℃";
  }
  
  private String findHeatingTemp(String value, String mode)
  {
    // Mode "2" searches heatingListShort and mode "1" searches heatingListLong. Any other mode, or
    // no match, gives "30℃".
    if (mode.equals("2"))
    {
      if ((this.heatingListShort != null) && (this.heatingListShort.size() > 0))
      {
        for (int i = 0; i < this.heatingListShort.size(); i++) {
          if (value.equals(this.heatingListShort.get(i).replace("℃", ""))) {
            return this.heatingListShort.get(i);
          }
        }
        return "30℃";
      }
      return "30℃";
    }
    if (mode.equals("1"))
    {
      if ((this.heatingListLong != null) && (this.heatingListLong.size() > 0))
      {
        for (int i = 0; i < this.heatingListLong.size(); i++) {
          if (value.equals(this.heatingListLong.get(i).replace("℃", ""))) {
            return this.heatingListLong.get(i);
          }
        }
        return "30℃";
      }
      return "30℃";
    }
    return "30℃";
  }
  
  /**
   * The switch below matches the two ids against bathroom_temp_btn and heating_temp_btn. The
   * offline check comes before the lock check, so an offline, locked device shows only the offline
   * message.
   */
  @Click({2131230951, 2131230952})
  void onSettingClick(View view)
  {
    if (!this.device.getOnline().equals("1"))
    {
      showToastResId(R.string.device_offline);
    }
    else if (this.controlLocked.equals("1"))
    {
      showToastResId(R.string.main_msg1);
    }
    else
    {
      switch (view.getId())
      {
      case R.id.bathroom_temp_btn: 
        showBathroomPopup(this.bathroomLabel);
        // The popup is built first and then shown centred in the window of the clicked view.
        this.bathroomPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        break;
      case R.id.heating_temp_btn: 
        showHeatingPopup(this.heatingLabel, this.heatingMode);
        this.heatingPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        break;
      default: 
        break;
      }
    }
  }
  
  // Hides the picker's selection divider by replacing it with a transparent drawable via reflection
  private void removeDivider(NumberPicker picker)
  {
    Field[] arrayOfField = NumberPicker.class.getDeclaredFields();
    int count = arrayOfField.length;
    // The loop ends either when the field is found and set, or when every declared field has been
    // checked without a match, which leaves the picker unchanged.
    for (int i = 0;; i++)
    {
      if (i >= count) {
        return;
      }
      Field field = arrayOfField[i];
      if (field.getName().equals("mSelectionDivider"))
      {
        field.setAccessible(true);
        try
        {
          field.set(picker, new ColorDrawable(getResources().getColor(android.R.color.transparent)));
          return;
        }
        catch (IllegalArgumentException e)
        {
          // Each failure is only logged, and the picker keeps its own divider.
          e.printStackTrace();
          return;
        }
        catch (Resources.NotFoundException e)
        {
          e.printStackTrace();
          return;
        }
        catch (IllegalAccessException e)
        {
          e.printStackTrace();
          return;
        }
      }
    }
  }
  
  private void showBathroomPopup(String value)
  {
    // A new view and a new window are created on every call. The host window is dimmed to 0.5
    // here, and closing the popup (Cancel, OK or the back key) sets it back to 1.0.
    this.bathroomView = getActivity().getLayoutInflater().inflate(R.layout.pop_view_bathroom_temp, null);
    // The MATCH_PARENT size given here is replaced right after by fixed dp sizes.
    this.bathroomPopup = new PopupWindow(this.bathroomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    // 335 x 495 dp, which dpToPx turns into 503 x 743 px at density 1.5.
    this.bathroomPopup.setWidth(dpToPx(getActivity(), 335.0F));
    this.bathroomPopup.setHeight(dpToPx(getActivity(), 495.0F));
    this.bathroomPopup.setFocusable(true);
    // A touch outside the popup does not dismiss it.
    this.bathroomPopup.setOutsideTouchable(false);
    this.bathroomPopup.setAnimationStyle(R.style.AppTheme);
    this.bathroomPopup.setOnDismissListener(new WindowAlphaRestorer(getActivity()));
    setWindowAlpha(0.5F);
    this.bathroomPicker = ((NumberPicker)this.bathroomView.findViewById(R.id.numberPicker));
    // Picker positions run from 1 to the list size, and each position shows entry position - 1.
    this.bathroomPicker.setDisplayedValues(toStringArray(this.bathroomList));
    this.bathroomPicker.setMinValue(1);
    this.bathroomPicker.setMaxValue(this.bathroomList.size());
    // indexOfValue maps the current label to its 1-based position. "45℃" is entry 15, so the wheel
    // starts at 16.
    this.bathroomPicker.setValue(indexOfValue(this.bathroomList, value));
    this.bathroomPicker.setWrapSelectorWheel(true);
    removeDivider(this.bathroomPicker);
    // Keeps focus off the picker's child views, such as its input text field.
    this.bathroomPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    // The listener fires only when the value changes, so pressing OK without scrolling sends
    // whatever bathroomValue already held.
    this.bathroomPicker.setOnValueChangedListener(new BathroomPickerListener(this));
    this.bathroomView.findViewById(R.id.bathroom_cancel_btn).setOnClickListener(new BathroomCancelListener(this));
    this.bathroomView.findViewById(R.id.bathroom_ok_btn).setOnClickListener(new BathroomOkListener(this));
  }
  
  private int indexOfValue(List<String> list, String value)
  {
    // Returns a 1-based position to match the picker minimum of 1. A null, empty or unmatched
    // value, or a null list, gives 1, the first entry.
    if ((value != null) && (!value.equals("")) && (list != null))
    {
      for (int i = 0; i < list.size(); i++) {
        if (list.get(i).equals(value)) {
          return i + 1;
        }
      }
      return 1;
    }
    return 1;
  }
  
  private String[] toStringArray(List<String> list)
  {
    String[] arrayOfString = new String[list.size()];
    list.toArray(arrayOfString);
    return arrayOfString;
  }
  
  private void showHeatingPopup(String value, String mode)
  {
    this.heatingView = getActivity().getLayoutInflater().inflate(R.layout.pop_view_heating_temp, null);
    this.heatingPopup = new PopupWindow(this.heatingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    this.heatingPopup.setWidth(dpToPx(getActivity(), 335.0F));
    this.heatingPopup.setHeight(dpToPx(getActivity(), 355.0F));
    this.heatingPopup.setFocusable(true);
    this.heatingPopup.setOutsideTouchable(false);
    this.heatingPopup.setAnimationStyle(R.style.AppTheme);
    this.heatingPopup.setOnDismissListener(new WindowAlphaRestorer(getActivity()));
    setWindowAlpha(0.5F);
    this.heatingPicker = ((NumberPicker)this.heatingView.findViewById(R.id.numberPicker));
    // Mode "1" shows the 51-entry long list and "2" the 31-entry short list. For any other mode no
    // range or labels are set on the picker.
    if (mode.equals("1"))
    {
      this.heatingPicker.setDisplayedValues(toStringArray(this.heatingListLong));
      this.heatingPicker.setMinValue(1);
      this.heatingPicker.setMaxValue(this.heatingListLong.size());
      this.heatingPicker.setValue(indexOfValue(this.heatingListLong, value));
    }
    else if (mode.equals("2"))
    {
      this.heatingPicker.setDisplayedValues(toStringArray(this.heatingListShort));
      this.heatingPicker.setMinValue(1);
      this.heatingPicker.setMaxValue(this.heatingListShort.size());
      this.heatingPicker.setValue(indexOfValue(this.heatingListShort, value));
    }
    this.heatingPicker.setWrapSelectorWheel(true);
    removeDivider(this.heatingPicker);
    this.heatingPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    this.heatingPicker.setOnValueChangedListener(new HeatingPickerListener(this));
    this.heatingView.findViewById(R.id.heating_cancel_btn).setOnClickListener(new HeatingCancelListener(this));
    this.heatingView.findViewById(R.id.heating_ok_btn).setOnClickListener(new HeatingOkListener(this));
  }
  
  private void showRoomTempPopup(String value)
  {
    this.roomTempView = getActivity().getLayoutInflater().inflate(R.layout.pop_view_room_temp_model, null);
    this.roomTempPopup = new PopupWindow(this.roomTempView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    this.roomTempPopup.setWidth(dpToPx(getActivity(), 335.0F));
    this.roomTempPopup.setHeight(dpToPx(getActivity(), 355.0F));
    this.roomTempPopup.setFocusable(true);
    this.roomTempPopup.setOutsideTouchable(false);
    this.roomTempPopup.setAnimationStyle(R.style.AppTheme);
    this.roomTempPopup.setOnDismissListener(new WindowAlphaRestorer(getActivity()));
    setWindowAlpha(0.5F);
    this.roomTempPicker = ((NumberPicker)this.roomTempView.findViewById(R.id.numberPicker));
    this.roomTempPicker.setDisplayedValues(toStringArray(this.roomTempList));
    this.roomTempPicker.setMinValue(1);
    this.roomTempPicker.setMaxValue(this.roomTempList.size());
    // Unlike the other popups, no setValue call places the wheel at the current label.
    this.roomTempPicker.setWrapSelectorWheel(true);
    removeDivider(this.roomTempPicker);
    this.roomTempPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    this.roomTempPicker.setOnValueChangedListener(new RoomTempPickerListener(this));
    this.roomTempView.findViewById(R.id.room_temp_cancel_btn).setOnClickListener(new TempSettingRoomTempCancelListener(this));
    this.roomTempView.findViewById(R.id.room_temp_ok_btn).setOnClickListener(new TempSettingRoomTempOkListener(this));
  }
  
  public static int dpToPx(Context context, float dp)
  {
    // Scales by display density and rounds to the nearest pixel by adding 0.5 before truncating.
    // For example, 355 dp at density 2.75 gives 976.25 + 0.5, which becomes 976.
    return (int)(0.5F + context.getResources().getDisplayMetrics().density * dp);
  }
  
  public void setWindowAlpha(float alpha)
  {
    // The changed attributes are written back with setAttributes so the window applies the new
    // alpha. The popups use 0.5 to dim the window and 1.0 to restore it.
    WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
    params.alpha = alpha;
    getActivity().getWindow().setAttributes(params);
  }
}
