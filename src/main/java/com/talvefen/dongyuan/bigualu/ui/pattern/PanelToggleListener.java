package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.widget.CompoundButton;

class PanelToggleListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    PanelToggleListener(RegisterMobileFragment registermobilefragment)
    {
        owner = registermobilefragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        owner.togglePasswordVisibility(compoundbutton, flag);
    }

    final RegisterMobileFragment owner;
}
