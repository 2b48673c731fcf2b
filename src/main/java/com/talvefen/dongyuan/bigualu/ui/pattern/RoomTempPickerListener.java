/*
 * Stores the picked room temperature as text. The room list starts at "5℃" on position 1, so
 * position n gives n + 4; for example, position 26 gives "30".
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.widget.NumberPicker;

class RoomTempPickerListener
  implements NumberPicker.OnValueChangeListener
{
  final TempSettingFragment fragment;
  
  RoomTempPickerListener(TempSettingFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onValueChange(NumberPicker picker, int oldVal, int newVal)
  {
    fragment.roomTempValue = String.valueOf(newVal + 4);
  }
}
