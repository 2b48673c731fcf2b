/*
 * Turns the heating picker position into a temperature string. Both heating lists start at "30℃"
 * on position 1, so position 21 gives "50".
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.widget.NumberPicker;

class HeatingPickerListener
  implements NumberPicker.OnValueChangeListener
{
  final TempSettingFragment fragment;
  
  HeatingPickerListener(TempSettingFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onValueChange(NumberPicker picker, int oldVal, int newVal)
  {
    fragment.heatingValue = String.valueOf(newVal + 29);
  }
}
