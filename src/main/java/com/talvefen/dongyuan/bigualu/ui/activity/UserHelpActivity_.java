/*
 * Subclass of UserHelpActivity that drives its setup: onCreate runs init_ with viewNotifier
 * installed, calls the base onCreate, restores the earlier notifier and inflates activity_help.
 * init_ creates the settings helper, drops the title bar, then runs afterInject and loadExtras.
 * Each setContentView overload fires viewNotifier, whose onViewChanged binds the header views,
 * attaches the title, left and right click listeners, and calls afterViews, initAgents and
 * onComplete in that order. IntentBuilder launches the screen from a context, a fragment or a
 * support fragment.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserHelpActivity_
    extends UserHelpActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired after each setContentView; this activity registers on it during init_.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public static UserHelpActivity_.IntentBuilder intentBuilder(Context context) {
        return new UserHelpActivity_.IntentBuilder(context);
    }

    public static UserHelpActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new UserHelpActivity_.IntentBuilder(fragment);
    }

    public static UserHelpActivity_.IntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new UserHelpActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in viewNotifier first makes the registration in init_ target it; the prior
        // notifier is put back once the base onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // View fields stay null until this inflation triggers onViewChanged.
        setContentView(R.layout.activity_help);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = ContextHelper.create(this);
        // Must precede setContentView, because window features cannot be requested once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInject();
        // Extras are read after afterInject has run, so that hook sees no extras-driven state yet.
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every overload notifies after the base call, so view lookups run against the inflated
        // layout.
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API levels below 5 a first BACK press is forwarded to onBackPressed by hand; default
        // key handling still follows.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Header widgets are bound by id; any id absent from activity_help yields null.
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        rightButton = ((TextView) hasViews.findViewById(R.id.right));
        subtitleView = ((TextView) hasViews.findViewById(R.id.header_title2));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        titleView = ((TextView) hasViews.findViewById(R.id.header_title));
        subtitle2View = ((TextView) hasViews.findViewById(R.id.header_title3));
        {
            // Listeners are attached only to views that exist, so a missing header view is skipped
            // rather than causing a NullPointerException.
            View view = ((View) titleView);
            if (view!= null) {
                view.setOnClickListener(new UserHelpTitleClickListener(this));
            }
        }
        {
            View view = ((View) leftButton);
            if (view!= null) {
                view.setOnClickListener(new UserHelpLeftClickListener(this));
            }
        }
        {
            View view = ((View) rightButton);
            if (view!= null) {
                view.setOnClickListener(new UserHelpRightClickListener(this));
            }
        }
        // onComplete runs last, after afterViews and initAgents, so the subtitle is set once the
        // header and agents are ready.
        afterViews();
        initAgents();
        onComplete();
    }

    private void loadExtras() {
        // afterExtras runs only when the intent carries an extras bundle; no extra is read here.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Each new intent re-runs the extras hook.
        loadExtras();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passing the intent to setIntent makes a reused instance run loadExtras again.
        setIntent(intent);
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<UserHelpActivity_ .IntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, UserHelpActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment's activity supplies the context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), UserHelpActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), UserHelpActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment wins, then the framework fragment (options only from
            // JELLY_BEAN), then an Activity via ActivityCompat, and finally a plain context start
            // that cannot deliver a result.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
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
