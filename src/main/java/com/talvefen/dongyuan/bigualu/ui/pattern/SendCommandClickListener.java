/*
 * Click handler bound to one command type and value. On click it calls dimBackground(1.0F), sends
 * the command for the owner's device id (read at click time) and then closes the popup.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.view.View;

class SendCommandClickListener
    implements android.view.View.OnClickListener
{

    SendCommandClickListener(ThermostatFragment thermostatfragment, int i, String s)
    {
        owner = thermostatfragment;
        commandType = i;
        commandValue = s;
    }

    @Override
    public void onClick(View view)
    {
        owner.dimBackground(1.0F);
        owner.deviceController.sendCommand(commandType, owner.device.getId(), commandValue);
        owner.confirmPopup.dismiss();
    }

    final int commandType;
    final ThermostatFragment owner;
    final String commandValue;
}
