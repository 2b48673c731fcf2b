/*
 * Forwards summer-button clicks, with the clicked view, to the owner's onModeClick, which it
 * shares with the power and winter buttons.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class SummerModeClickListener
    implements android.view.View.OnClickListener
{

    SummerModeClickListener(DeviceMainFragment devicemainfragment)
    {
        owner = devicemainfragment;
    }

    @Override
    public void onClick(View view)
    {
        owner.onModeClick(view);
    }

    final DeviceMainFragment owner;
}
