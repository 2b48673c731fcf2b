/*
 * Subclass of RegisterChooseActivity that loads the tab string arrays, creates the layout, binds
 * the header views and the tab host by id, and builds launch intents. onCreate makes viewRegistry
 * the current notifier while _init_ registers this activity with it, then restores the previous
 * one. setContentView then triggers onViewChanged, which binds the fields, attaches header click
 * listeners and ends in onComplete, where the tabs are built. New intents pass through setIntent,
 * which re-runs initFromIntent.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.ui.widget.AppFragmentTabHost;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterChooseActivity_
    extends RegisterChooseActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Every setContentView overload notifies it, so each content change rebinds the fields through
     * onViewChanged.
     */
    private final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // _init_ must run while viewRegistry is current, since registerOnViewChangedListener
        // attaches to the current notifier; the old notifier is put back before content is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewRegistry);
        _init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_register_choose);
    }

    private void _init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        Resources resources_ = this.getResources();
        // Both arrays are filled here, before any content is set, because onComplete loops over
        // tabTitles when the layout is bound.
        tabTitles = resources_.getStringArray(R.array.register_tabhost);
        titles = resources_.getStringArray(R.array.register_title);
        settings = ContextHelper.create(this);
        // Window features are requested before setContentView, as the platform requires.
        requestWindowFeature(1);
        afterInject();
        initFromIntent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewRegistry.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewRegistry.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewRegistry.notifyViewChanged(((HasViews) this));
    }

    public static RegisterChooseActivity_ .IntentBuilder intent(Context context) {
        return new RegisterChooseActivity_ .IntentBuilder(context);
    }

    public static RegisterChooseActivity_ .IntentBuilder intent(android.app.Fragment supportFragment) {
        return new RegisterChooseActivity_ .IntentBuilder(supportFragment);
    }

    public static RegisterChooseActivity_ .IntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new RegisterChooseActivity_ .IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a first back-key press that is not a repeat calls onBackPressed, and the
        // event is still passed up.
        if ((SdkVersionHelper.getSdkInt() <5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        subtitleView = ((TextView) hasViews.findViewById(R.id.header_title2));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        rightButton = ((TextView) hasViews.findViewById(R.id.right));
        subtitle2View = ((TextView) hasViews.findViewById(R.id.header_title3));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        titleView = ((TextView) hasViews.findViewById(R.id.header_title));
        // tabHost must be bound here, ahead of onComplete, which calls setup on it.
        tabHost = ((AppFragmentTabHost) hasViews.findViewById(R.id.tabhost));
        // Listeners go only on header views the layout actually has, because findViewById yields
        // null for absent ids.
        if (titleView!= null) {
            titleView.setOnClickListener(new RegisterChooseActivityTitleClickListener(this));
        }
        if (leftButton!= null) {
            leftButton.setOnClickListener(new RegisterChooseActivityLeftClickListener(this));
        }
        if (rightButton!= null) {
            rightButton.setOnClickListener(new RegisterChooseActivityRightClickListener(this));
        }
        // initAgents and afterViews run before onComplete, in that order.
        initAgents();
        afterViews();
        onComplete();
    }

    private void initFromIntent() {
        // afterExtras is skipped when the intent has no extras bundle.
        if (getIntent().getExtras()!= null) {
            afterExtras();
        }
    }

    @Override
    public void setIntent(android.content.Intent intent) {
        super.setIntent(intent);
        initFromIntent();
    }

    @Override
    public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // setIntent both replaces the current intent and repeats the extras check for the new one.
        setIntent(intent);
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<RegisterChooseActivity_ .IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, RegisterChooseActivity_ .class);
        }

        /**
         * A framework fragment is stored in fragment, which startForResult checks after
         * supportFragment.
         */
        public IntentBuilder(Fragment supportFragment) {
            super(supportFragment.getActivity(), RegisterChooseActivity_ .class);
            this.fragment = supportFragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RegisterChooseActivity_ .class);
            this.supportFragment = fragment;
        }

        /**
         * Launch priority is support fragment, then framework fragment, then Activity context,
         * then any other context. Only the last path starts without a result, since a plain
         * Context cannot receive one. lastOptions is forwarded through ActivityCompat or on SDK 16
         * and up, and is omitted on older framework calls and on the support fragment path.
         */
        @Override
        public void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }

    }

}
