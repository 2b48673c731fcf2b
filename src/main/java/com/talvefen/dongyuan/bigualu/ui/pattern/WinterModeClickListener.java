/*
 * Forwards winter-button clicks, with the clicked view, to the owner's onModeClick, which it
 * shares with the power and summer buttons.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class WinterModeClickListener
    implements android.view.View.OnClickListener
{

    WinterModeClickListener(DeviceMainFragment devicemainfragment)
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
