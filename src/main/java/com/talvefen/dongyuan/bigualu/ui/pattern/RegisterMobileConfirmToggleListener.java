/*
 * Passes each checked change, with the button and its new state, unchanged to the owner fragment's
 * toggleConfirmVisibility. It keeps no state beyond the fragment reference.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.widget.CompoundButton;

class RegisterMobileConfirmToggleListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    RegisterMobileConfirmToggleListener(RegisterMobileFragment registermobilefragment)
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
