package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

/**
 * Sends the click to onPatternClick with the clicked view, so one handler covers every control.
 */
class Pattern4ClickListener
  implements View.OnClickListener
{
  final PatternFragment2 fragment;
  
  Pattern4ClickListener(PatternFragment2 paramPatternFragment2)
  {
    this.fragment = paramPatternFragment2;
  }
  
  @Override
  public void onClick(View paramView)
  {
    fragment.onPatternClick(paramView);
  }
}
