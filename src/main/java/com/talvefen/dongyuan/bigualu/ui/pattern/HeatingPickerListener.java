package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.widget.NumberPicker;

/**
 * Both heating lists start at 30℃, so adding 29 to position n gives the correct degree in either
 * mode.
 */
class HeatingPickerListener
  implements NumberPicker.OnValueChangeListener
{
  final TempSettingFragment fragment;
  
  HeatingPickerListener(TempSettingFragment paramTempSettingFragment)
  {
    this.fragment = paramTempSettingFragment;
  }
  
  @Override
  public void onValueChange(NumberPicker paramNumberPicker, int paramInt1, int paramInt2)
  {
    fragment.heatingValue = String.valueOf(paramInt2 + 29);
  }
}
