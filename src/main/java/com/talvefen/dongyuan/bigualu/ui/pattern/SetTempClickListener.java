/*
 * Forwards set-temperature clicks, with the clicked view, to the owner's onControlClick, which
 * also handles the fault button.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class SetTempClickListener
    implements android.view.View.OnClickListener
{

    SetTempClickListener(DeviceMainFragment devicemainfragment)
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
