/*
 * Dialog button handler that calls logout on the activity's observable, whichever dialog and
 * button index it receives.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.content.DialogInterface;

class MainActivityDialogConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainActivityDialogConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.observable.logout();
    }
}
