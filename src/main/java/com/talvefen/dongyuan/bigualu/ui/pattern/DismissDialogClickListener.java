/*
 * Click handler that closes the owner's confirmation popup and calls the owner's dimBackground
 * with 1.0.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class DismissDialogClickListener
    implements View.OnClickListener
{

    DismissDialogClickListener(ThermostatFragment thermostatfragment)
    {
        owner = thermostatfragment;
    }

    @Override
    public void onClick(View view)
    {
        owner.confirmPopup.dismiss();
        owner.dimBackground(1.0F);
    }

    final ThermostatFragment owner;
}
