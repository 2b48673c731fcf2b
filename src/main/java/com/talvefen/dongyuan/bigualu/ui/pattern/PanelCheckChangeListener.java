package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.widget.CompoundButton;

class PanelCheckChangeListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    PanelCheckChangeListener(RegisterMobileFragment registermobilefragment)
    {
        owner = registermobilefragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        owner.toggleConfirmVisibility(compoundbutton, flag);
    }

    final RegisterMobileFragment owner;
}
