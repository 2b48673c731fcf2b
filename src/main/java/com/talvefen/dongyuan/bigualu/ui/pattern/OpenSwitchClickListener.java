/*
 * Forwards power-button clicks, with the clicked view, to the owner's onModeClick, which also
 * receives the summer and winter buttons.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class OpenSwitchClickListener
    implements android.view.View.OnClickListener
{

    OpenSwitchClickListener(DeviceMainFragment devicemainfragment)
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
