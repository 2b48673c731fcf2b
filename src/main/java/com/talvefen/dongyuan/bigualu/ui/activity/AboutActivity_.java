/*
 * Activity subclass that does by hand the wiring AboutActivity's annotations ask for. onCreate
 * makes its own OnViewChangedNotifier current, runs initialize, calls super.onCreate, restores the
 * previous notifier and then sets the About layout. Every setContentView overload notifies that
 * helper, which calls back onViewChanged. onViewChanged looks up the header and version views,
 * attaches click listeners and runs afterViews, initAgents and onComplete in that order. The
 * static intent factories return an IntentBuilder that starts this class from a context, a
 * platform fragment or a support fragment.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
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

public final class AboutActivity_ extends AboutActivity implements HasViews, OnViewChangedListener {
    /**
     * Holds the listeners registered during initialize and tells them when the content view
     * changes.
     */
    private final OnViewChangedNotifier bindingHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this helper is current, registerOnViewChangedListener in initialize adds this
        // activity to it and not to the caller's notifier.
        OnViewChangedNotifier previousBindingHelper = OnViewChangedNotifier.replaceNotifier(bindingHelper);
        // Runs before super.onCreate and before any content view exists, because
        // requestWindowFeature must come before setContentView.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBindingHelper);
        // This call leads through the notifier to onViewChanged, so initAgents has set
        // accountObservable before BaseActivity.onResume uses it.
        setContentView(R.layout.activity_about);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the settings field directly instead of through annotation injection.
        this.settings = ContextHelper.create(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInject();
        handleExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindingHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindingHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindingHelper.notifyViewChanged(this);
    }

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform level 5 the back key is sent to onBackPressed here. From level 5 onward
        // the platform calls it itself.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Any lookup returns null if the layout lacks that id, and the checks below then skip that
        // listener.
        this.titleView = (TextView) finder.findViewById(R.id.header_title);
        this.headerImage = (ImageView) finder.findViewById(R.id.header_img);
        this.subtitle2View = (TextView) finder.findViewById(R.id.header_title3);
        this.rightButton = (TextView) finder.findViewById(R.id.right);
        this.leftButton = (ImageButton) finder.findViewById(R.id.left);
        this.subtitleView = (TextView) finder.findViewById(R.id.header_title2);
        this.versionText = (TextView) finder.findViewById(R.id.textView_version);
        // Listeners are attached only to views that were found. Each is built with this activity.
        if (rightButton != null) {
            rightButton.setOnClickListener(new AboutRightClickListener(this));
        }
        if (titleView != null) {
            titleView.setOnClickListener(new AboutTitleClickListener(this));
        }
        if (leftButton != null) {
            leftButton.setOnClickListener(new AboutLeftClickListener(this));
        }
        if (versionText != null) {
            versionText.setOnClickListener(new AboutVersionClickListener(this));
        }
        // Order matters: onComplete calls showTitle, which needs leftButton and titleView to be
        // assigned above.
        afterViews();
        initAgents();
        onComplete();
    }

    private void handleExtras() {
        // afterExtras runs only when the intent carries extras, both at creation and after
        // setIntent.
        if (getIntent().getExtras() != null) {
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Runs extras handling again so the new intent's extras are processed.
        handleExtras();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After this, getIntent returns the new intent.
        setIntent(intent);
    }

    /**
     * Keeps the fragment it was created from, so startForResult can deliver the result to that
     * fragment.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, AboutActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must already be
            // attached.
            super(fragment.getActivity(), AboutActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AboutActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Checked in order: support fragment, platform fragment, activity context, then any
            // other context. The last two branches start the activity without a result, so
            // requestCode is unused there.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                // The overloads that take an options Bundle exist only from platform level 16.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Activity) {
                // ActivityCompat passes the options only where the platform supports them.
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else if (Build.VERSION.SDK_INT >= 16) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
