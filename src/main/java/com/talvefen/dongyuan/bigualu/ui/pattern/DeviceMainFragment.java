/*
 * Concrete ThermostatFragment that wires up view lookup and the injection hooks by hand. onCreate
 * registers this fragment with its own OnViewChangedNotifier, and onCreateView keeps the root
 * view. onViewCreated fires the notifier, which calls onViewChanged. onViewChanged finds each
 * control and attaches click listeners, then runs agent setup, the views-ready log and initViews,
 * in that order. findViewById works only between onCreateView and onDestroyView.
 */
package com.talvefen.dongyuan.bigualu.ui.pattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeviceMainFragment extends ThermostatFragment
    implements HasViews, OnViewChangedListener
{
    /**
     * build() puts the collected argument bundle on a new DeviceMainFragment and returns it typed
     * as ThermostatFragment.
     */
    public static class DeviceMainFragmentBuilder extends FragmentBuilder<DeviceMainFragmentBuilder, ThermostatFragment>
    {

        @Override
        public ThermostatFragment build()
        {
            DeviceMainFragment devicemainfragment = new DeviceMainFragment();
            devicemainfragment.setArguments(args);
            return devicemainfragment;
        }
    }


    public DeviceMainFragment()
    {
        viewInjector = new OnViewChangedNotifier();
    }

    public static DeviceMainFragmentBuilder builder()
    {
        return new DeviceMainFragmentBuilder();
    }

    @Override
    public View findViewById(int i)
    {
        // rootView is null before onCreateView and after onDestroyView, so lookups outside that
        // window return null instead of throwing.
        if(rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The static current notifier is switched to this fragment's own during registration and
        // restored afterwards, so the register call lands on viewInjector and not on another
        // fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
        prepareInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // A view supplied by the superclass wins; otherwise fragment_main is inflated without
        // attaching, because the framework adds the returned view to the container.
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(rootView == null)
            rootView = layoutinflater.inflate(R.layout.fragment_main, viewgroup, false);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        // Cleared before calling super so that findViewById stops returning views from the
        // destroyed hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        floorHeatIcon = (ImageView)hasViews.findViewById(R.id.imgStatus01);
        powerButton = (ImageButton)hasViews.findViewById(R.id.btnSwitch);
        statusText = (TextView)hasViews.findViewById(R.id.txtRoomModel);
        currentValueText = (TextView)hasViews.findViewById(R.id.txtRoomTemp);
        targetValueText = (TextView)hasViews.findViewById(R.id.txtSetTemp);
        tempLabel = (TextView)hasViews.findViewById(R.id.temp_tv);
        hotWaterIcon = (ImageView)hasViews.findViewById(R.id.imgStatus04);
        antiFreezeIcon = (ImageView)hasViews.findViewById(R.id.imgStatus06);
        winterButton = (ImageButton)hasViews.findViewById(R.id.btnWinter);
        pumpIcon = (ImageView)hasViews.findViewById(R.id.imgStatus02);
        settingLabel = (TextView)hasViews.findViewById(R.id.setting_temp_tv);
        fanIcon = (ImageView)hasViews.findViewById(R.id.imgStatus05);
        fireIcon = (ImageView)hasViews.findViewById(R.id.imgStatus03);
        faultButton = (Button)hasViews.findViewById(R.id.btnGotoFault);
        summerButton = (ImageButton)hasViews.findViewById(R.id.btnSummer);
        // Each listener is attached only if its view exists in the layout. The power, summer and
        // winter buttons go to onModeClick; the fault button and the set-temperature area go to
        // onControlClick.
        if(powerButton != null)
            powerButton.setOnClickListener(new OpenSwitchClickListener(this));
        if(summerButton != null)
            summerButton.setOnClickListener(new SummerModeClickListener(this));
        if(winterButton != null)
            winterButton.setOnClickListener(new WinterModeClickListener(this));
        if(faultButton != null)
            faultButton.setOnClickListener(new FaultClickListener(this));
        View setTempView = hasViews.findViewById(R.id.set_temp_rl);
        if(setTempView != null)
            setTempView.setOnClickListener(new SetTempClickListener(this));
        // Runs after every field above is bound, so initViews sees both the controls and the
        // agents.
        initAgents();
        logViewsReady();
        initViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Triggers onViewChanged(this) for the listener registered in onCreate, now that the root
        // view is in place.
        viewInjector.notifyViewChanged(this);
    }

    private void prepareInjection(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        logInjected();
    }

    private View rootView;
    private final OnViewChangedNotifier viewInjector;
}
