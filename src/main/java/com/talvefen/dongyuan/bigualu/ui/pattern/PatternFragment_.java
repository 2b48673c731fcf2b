package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Subclass that ties the fragment lifecycle to the view-binding helpers. It is created through
 * builder().
 */
public final class PatternFragment_ extends BaseFragment
    implements org.androidannotations.api.f.a_2, org.androidannotations.api.f.b {

    private View rootView;
    private final org.androidannotations.api.f.c contextHelper = new org.androidannotations.api.f.c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Whatever a(contextHelper) returns is restored afterwards, so the swap covers only init
        // and super.onCreate.
        org.androidannotations.api.f.c previousHelper = org.androidannotations.api.f.c.a(contextHelper);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.f.c.a(previousHelper);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView instead of touching a stale
        // view.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
                                          android.view.ViewGroup container,
                                          Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing the root before super makes lookups during teardown return null.
        rootView = null;
        super.onDestroyView();
    }

    private void init(Bundle savedInstanceState) {
        logInjected();
        org.androidannotations.api.f.c.a((org.androidannotations.api.f.b) this);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so rootView is already stored when views are reported ready.
        contextHelper.a((org.androidannotations.api.f.a_2) this);
    }

    public static PatternFragmentBuilder builder() {
        return new PatternFragmentBuilder();
    }

    public static class PatternFragmentBuilder extends org.androidannotations.api.a.d {

        @Override
        public Object b() {
            return buildFragment();
        }

        public BaseFragment buildFragment() {
            PatternFragment_ fragment_ = new PatternFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

    }

    @Override
    public void a(org.androidannotations.api.f.a_2 hasViews) {
        initAgents();
        logViewsReady();
    }

}
