/*
 * Passes each click, together with the clicked view, on to onPatternClick of the PatternFragment_
 * it was built with.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class Pattern3ModelClickListener
  implements View.OnClickListener
{
  final PatternFragment_ fragment;
  
  Pattern3ModelClickListener(PatternFragment_ fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    fragment.onPatternClick(view);
  }
}
