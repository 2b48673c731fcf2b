/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the pull-to-refresh layout the screens use.
 */
package com.talvefen.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PullToRefreshView extends AbPullToRefreshView {
    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
