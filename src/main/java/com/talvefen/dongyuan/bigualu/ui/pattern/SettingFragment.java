/*
 * Runs the view-binding lifecycle around TempSettingFragment. During onCreate it swaps in its own
 * notifier, registers itself, runs logInjected and the parent's onCreate, then puts back the
 * previous notifier. onCreateView keeps the parent's view or inflates fragment_setting, and that
 * root backs findViewById. onViewCreated then fires the notifier, which calls onViewChanged to
 * wire the two temperature buttons and run the setup steps.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingFragment extends TempSettingFragment
    implements HasViews, OnViewChangedListener
{
    private View rootView;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public View findViewById(int i)
    {
        // Gives null before onCreateView and after onDestroyView, so lookups outside the view's
        // lifetime get no view instead of throwing.
        if(rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The swap is scoped: only listeners registered between here and the restore below go to
        // viewInjector, and the enclosing notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        logInjected();
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        // A view returned by the parent takes precedence. The layout is inflated only when the
        // parent returns null, with attachToRoot false because the fragment manager attaches it.
        if(rootView == null)
            rootView = layoutinflater.inflate(R.layout.fragment_setting, viewgroup, false);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        // Clearing it makes findViewById return null once the view hierarchy is torn down.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Notified after super, so the parent's view setup is done before the buttons are bound
        // and the setup steps run.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // One listener is shared by both buttons; onSettingClick tells them apart by the view it
        // receives.
        View.OnClickListener settingClick = new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                onSettingClick(view);
            }
        };
        View bathroomView = hasViews.findViewById(R.id.bathroom_temp_btn);
        // Each button is bound only if the layout has it, so a layout lacking either one does not
        // throw.
        if(bathroomView != null)
            bathroomView.setOnClickListener(settingClick);
        View heatingView = hasViews.findViewById(R.id.heating_temp_btn);
        if(heatingView != null)
            heatingView.setOnClickListener(settingClick);
        // These three run after the buttons are bound, in this order, each time the view is
        // recreated.
        initAgents();
        logViewsReady();
        initLists();
    }
}
