/*
 * Wraps NumberPicker as a wheel over a string list. setData maps the indices 0 to size-1 onto the
 * strings. The picker reports its changes to this view itself, which turns the new index into its
 * string for the two optional listeners. Selection can be set by index or by string.
 */
package com.talvefen.dongyuan.bigualu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of strings. Listeners hear of the user's choices, not of setSelected/setSelectedValue.
 */
public class PickerView extends NumberPicker implements NumberPicker.OnValueChangeListener {

    public interface OnSelectListener {
        void onSelect(int index, Object item);
    }

    public interface ValueChangeListener {
        void onValueChanged(String value);
    }

    private List<String> data = new ArrayList<String>();
    private OnSelectListener selectListener;
    private ValueChangeListener valueChangeListener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocking descendant focus stops the picker's inner text field from taking focus, so
        // values are chosen only by scrolling.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(this);
    }

    public void setData(List<String> data) {
        this.data = data;
        // Displayed values are cleared before the range changes, so the old array, which may be
        // shorter than the new range, is never paired with it. An empty list gives a max of -1,
        // which NumberPicker rejects.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(data.size() - 1);
        setDisplayedValues(data.toArray(new String[data.size()]));
        // Without wrapping, the wheel stops at the first and last string.
        setWrapSelectorWheel(false);
    }

    public void setSelected(int index) {
        setValue(index);
    }

    public void setSelectedValue(String value) {
        // Values not in the list are ignored; with duplicates, the first match wins.
        if (data.contains(value)) {
            setValue(data.indexOf(value));
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    public void setOnValueChangeListener(ValueChangeListener listener) {
        valueChangeListener = listener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (selectListener != null) {
            // Both listeners get the string at the new index. With ["a","b"], moving to 1 sends
            // onSelect(1, "b") and onValueChanged("b").
            selectListener.onSelect(newVal, data.get(newVal));
        }
        if (valueChangeListener != null) {
            valueChangeListener.onValueChanged(data.get(newVal));
        }
    }
}
