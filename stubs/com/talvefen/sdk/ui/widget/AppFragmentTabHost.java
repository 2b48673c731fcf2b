/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): a TabHost whose tabs are (platform) fragments
 * shown in a container of the activity; the layout holds the TabWidget and the tabcontent frame.
 */
package com.talvefen.sdk.ui.widget;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

public class AppFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private static class Tab {
        String tag;
        Class<?> cls;
        Bundle args;
        Fragment fragment;
    }

    private final List<Tab> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager manager;
    private int containerId;
    private OnTabChangeListener changeListener;
    private Tab current;

    public AppFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        changeListener = listener;
    }

    public void addTab(TabSpec spec, Class<?> cls, Bundle args) {
        spec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(context);
            }
        });
        Tab tab = new Tab();
        tab.tag = spec.getTag();
        tab.cls = cls;
        tab.args = args;
        tabs.add(tab);
        addTab(spec);
        if (current == null) {
            onTabChanged(tab.tag);
        }
    }

    @Override
    public void onTabChanged(String tag) {
        for (Tab tab : tabs) {
            if (tab.tag.equals(tag) && tab != current) {
                FragmentTransaction ft = manager.beginTransaction();
                if (current != null && current.fragment != null) {
                    ft.detach(current.fragment);
                }
                if (tab.fragment == null) {
                    tab.fragment = Fragment.instantiate(context, tab.cls.getName(), tab.args);
                    ft.add(containerId, tab.fragment, tag);
                } else {
                    ft.attach(tab.fragment);
                }
                ft.commit();
                current = tab;
            }
        }
        if (changeListener != null) {
            changeListener.onTabChanged(tag);
        }
    }
}
