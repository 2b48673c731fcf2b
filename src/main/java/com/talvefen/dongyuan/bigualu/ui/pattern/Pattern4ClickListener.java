/*
 * Forwards each click, with the clicked view, to onPatternClick of the PatternFragment_ given at
 * construction.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class Pattern4ClickListener
  implements View.OnClickListener
{
  final PatternFragment_ fragment;
  
  Pattern4ClickListener(PatternFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    fragment.onPatternClick(view);
  }
}
