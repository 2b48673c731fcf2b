/*
 * Passes each checked change, with the button and its new state, unchanged to the owner fragment's
 * togglePasswordVisibility. The only state kept is the fragment reference set at construction.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.widget.CompoundButton;

class RegisterMobilePasswordToggleListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    RegisterMobilePasswordToggleListener(RegisterMobileFragment registermobilefragment)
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
