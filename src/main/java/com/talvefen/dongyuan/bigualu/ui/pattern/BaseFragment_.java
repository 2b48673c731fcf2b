/*
 * Extends BaseFragment with lifecycle wiring for views. onCreate installs this fragment's own
 * notifier, registers the fragment on it as a view-change listener, then puts the previous
 * notifier back. onCreateView keeps the root returned by BaseFragment, and findViewById searches
 * only that root, so lookups work only between view creation and onDestroyView. After
 * onViewCreated the notifier calls back onViewChanged, which runs initAgents and then
 * logViewsReady. The nested builder returns a BaseFragment_ that carries the builder's arguments.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseFragment_ extends BaseFragment
    implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier contextHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // What replaceNotifier(contextHelper) returns is restored afterwards, so the swap covers only init
        // and super.onCreate.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(contextHelper);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
    }

    @Override
    public View findViewById(int id) {
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
                                          android.view.ViewGroup container,
                                          Bundle savedInstanceState) {
        // There is no fallback inflation here: if BaseFragment returns null, rootView stays null
        // and every findViewById lookup returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void init(Bundle savedInstanceState) {
        logInjected();
        // Registration goes to the notifier that is current at call time. Because onCreate calls
        // this, that notifier is contextHelper, so contextHelper's later notify reaches
        // onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on every listener registered with contextHelper, this fragment
        // included, once the view exists.
        contextHelper.notifyViewChanged(this);
    }

    public static BaseFragmentBuilder builder() {
        return new BaseFragmentBuilder();
    }

    public static class BaseFragmentBuilder extends FragmentBuilder<BaseFragmentBuilder, BaseFragment> {

        @Override
        public BaseFragment build() {
            return buildFragment();
        }

        public BaseFragment buildFragment() {
            // The concrete type is BaseFragment_, so the lifecycle overrides above apply even
            // though build is declared to return BaseFragment.
            BaseFragment_ fragment_ = new BaseFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initAgents();
        logViewsReady();
    }

}
