/*
 * Runnable posted one second after a title button click; it makes the button clickable again,
 * ending the throttle lock.
 */
package com.talvefen.dongyuan.bigualu.ui.adapter;

import android.widget.ImageButton;

class ReenableClickTask implements Runnable {
    final ThrottledClickListener parent;
    final ImageButton button;

    ReenableClickTask(ThrottledClickListener parent, ImageButton button) {
        this.parent = parent;
        this.button = button;
    }

    public void run() {
        button.setClickable(true);
    }
}
