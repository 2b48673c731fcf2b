/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): a vertical layout around a list; pulling down past
 * the top starts a refresh, pulling up past the end loads more. Header and footer are plain texts.
 */
package com.talvefen.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AbPullToRefreshView extends LinearLayout {
    /** Refresh from the header; implement either name. */
    public interface OnHeaderRefreshListener {
        default void onHeaderRefresh(AbPullToRefreshView view) {
            onRefresh(view);
        }

        default void onRefresh(AbPullToRefreshView view) {
            onHeaderRefresh(view);
        }
    }

    public interface OnFooterLoadListener {
        void onFooterLoad(AbPullToRefreshView view);
    }

    public interface OnRefreshListener {
        void onRefresh(AbPullToRefreshView view);
    }

    private final TextView header;
    private final TextView footer;
    private OnHeaderRefreshListener headerListener;
    private OnFooterLoadListener footerListener;
    private OnRefreshListener refreshListener;
    private boolean loadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = label(context, "正在刷新…");
        header.setVisibility(GONE);
        footer = label(context, "上拉加载更多");
    }

    private static TextView label(Context context, String text) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setGravity(android.view.Gravity.CENTER);
        v.setPadding(0, 20, 0, 20);
        return v;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private View content() {
        return getChildCount() > 2 ? getChildAt(1) : null;
    }

    private float pull(MotionEvent e) {
        return e.getY() - downY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            View c = content();
            float dy = pull(e);
            return dy > 10 && (c == null || !c.canScrollVertically(-1))
                    || dy < -10 && loadMore && (c == null || !c.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = pull(e);
        float limit = 60 * getResources().getDisplayMetrics().density;
        if (e.getAction() == MotionEvent.ACTION_MOVE && dy > 0 && !refreshing) {
            header.setVisibility(VISIBLE);
            header.setText(dy > limit ? "松开刷新" : "下拉刷新");
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            if (dy > limit && !refreshing && e.getAction() == MotionEvent.ACTION_UP) {
                refreshing = true;
                header.setText("正在刷新…");
                if (headerListener != null) {
                    headerListener.onHeaderRefresh(this);
                }
                if (refreshListener != null) {
                    refreshListener.onRefresh(this);
                }
            } else if (dy < -limit && loadMore && !loading && e.getAction() == MotionEvent.ACTION_UP) {
                loading = true;
                footer.setText("正在加载…");
                if (footerListener != null) {
                    footerListener.onFooterLoad(this);
                }
            }
            header.setVisibility(refreshing ? VISIBLE : GONE);
        }
        return true;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterLoadListener(OnFooterLoadListener listener) {
        footerListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMore = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setLoadMoreEnabled(boolean enable) {
        setLoadMoreEnable(enable);
    }

    public void setPullLoadEnabled(boolean enable) {
        setLoadMoreEnable(enable);
    }

    public View getFooterView() {
        return footer;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onHeaderRefreshFinish() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void onRefreshComplete() {
        onHeaderRefreshFinish();
    }

    public void onFooterLoadFinish() {
        loading = false;
        footer.setText("上拉加载更多");
    }
}
