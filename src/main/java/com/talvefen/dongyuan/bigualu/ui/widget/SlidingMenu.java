package com.talvefen.dongyuan.bigualu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A side menu over the content: the last child is the menu, shown over the other children when
 * open; closed at first.
 */
public class SlidingMenu extends FrameLayout {

    private View menu;

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        menu = getChildAt(getChildCount() - 1);
        menu.setClickable(true);
        menu.setVisibility(GONE);
    }

    public boolean isOpen() {
        return menu.getVisibility() == VISIBLE;
    }

    public void close() {
        menu.setVisibility(GONE);
    }

    public void toggle() {
        menu.setVisibility(isOpen() ? GONE : VISIBLE);
    }
}
