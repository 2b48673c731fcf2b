/*
 * Forwards fault-button clicks, with the clicked view, to the owner's onControlClick, which also
 * handles the set-temperature area.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class FaultClickListener
    implements android.view.View.OnClickListener
{

    FaultClickListener(DeviceMainFragment devicemainfragment)
    {
        owner = devicemainfragment;
    }

    @Override
    public void onClick(View view)
    {
        owner.onControlClick(view);
    }

    final DeviceMainFragment owner;
}
