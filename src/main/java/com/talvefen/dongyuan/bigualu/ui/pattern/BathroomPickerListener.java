/*
 * Stores the picked bathroom temperature as text. Position 1 shows "30℃", so position 16 gives 16
 * + 29 = "45".
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.widget.NumberPicker;

class BathroomPickerListener
  implements NumberPicker.OnValueChangeListener
{
  final TempSettingFragment fragment;
  
  BathroomPickerListener(TempSettingFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onValueChange(NumberPicker picker, int oldVal, int newVal)
  {
    fragment.bathroomValue = String.valueOf(newVal + 29);
  }
}
