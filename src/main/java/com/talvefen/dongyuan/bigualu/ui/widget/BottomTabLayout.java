/*
 * Builds one tab per string in widget_bottom_tabs and lays them out side by side. Tapping a tab
 * moves the linked ViewPager to that tab's index. Each page change, from a tap or a swipe, comes
 * back through the page listener to select. select marks the matching tab selected and shows the
 * left button only on index 0. Tabs do nothing until setup links a pager.
 */
package com.talvefen.dongyuan.bigualu.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.xinding.R;

/**
 * The three tabs (main, pattern, setting) under the device screen's ViewPager. The header's back
 * button shows on the first tab only.
 */
public class BottomTabLayout extends LinearLayout {

    private ViewPager pager;
    private View leftButton;

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] labels = getResources().getStringArray(R.array.widget_bottom_tabs);
        for (int i = 0; i < labels.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(labels[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab.setTextColor(getResources().getColorStateList(R.color.widget_tab_text));
            tab.setBackgroundResource(R.drawable.widget_tab_bg);
            // Converts 12dp of vertical padding to pixels; at density 2.0 that is 24px, truncated
            // toward zero.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(0, padding, 0, padding);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pager != null) {
                        pager.setCurrentItem(index);
                    }
                }
            });
            // Zero width with weight 1 splits the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setup(ViewPager pager, View leftButton) {
        this.pager = pager;
        this.leftButton = leftButton;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The page listener reports only later changes, so the current page is applied once here.
        select(pager.getCurrentItem());
    }

    public int getCurrentIndex() {
        // Reports 0 before setup has linked a pager.
        return pager == null ? 0 : pager.getCurrentItem();
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // Child order matches page order, so tab i is selected exactly when page i is.
            getChildAt(i).setSelected(i == index);
        }
        // INVISIBLE rather than GONE keeps the button's space in the header, so the header layout
        // does not shift between tabs.
        leftButton.setVisibility(index == 0 ? VISIBLE : INVISIBLE);
    }
}
