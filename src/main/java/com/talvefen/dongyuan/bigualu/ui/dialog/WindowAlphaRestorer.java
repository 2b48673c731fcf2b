package com.talvefen.dongyuan.bigualu.ui.dialog;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Sets the host window's alpha back to 1 when a popup that dimmed it closes, whichever way it
 * closes (its buttons or the back key).
 */
public class WindowAlphaRestorer implements PopupWindow.OnDismissListener {
    private final Activity host;

    public WindowAlphaRestorer(Activity host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = host.getWindow().getAttributes();
        lp.alpha = 1f;
        host.getWindow().setAttributes(lp);
    }
}
