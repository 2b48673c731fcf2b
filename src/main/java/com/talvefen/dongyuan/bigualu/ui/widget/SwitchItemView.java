package com.talvefen.dongyuan.bigualu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * A labelled on/off row (the label is android:text) that reports the switch's changes.
 */
public class SwitchItemView extends Switch implements CompoundButton.OnCheckedChangeListener {

    public interface OnSwitchChangedListener {
        void onSwitchChanged(SwitchItemView view, boolean checked);
    }

    private OnSwitchChangedListener listener;

    public SwitchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener(this);
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        this.listener = listener;
    }

    /** Drops the listener (the screen is going away). */
    public void release() {
        listener = null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onSwitchChanged(this, isChecked);
        }
    }
}
