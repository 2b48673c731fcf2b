/*
 * Binds ScanWifiAPListActivity's views, header listeners and list item clicks once its layout is
 * set, and builds launch intents. onCreate swaps in viewRegistry as the current notifier while
 * _init_ registers this activity, restores the old notifier, and then calls setContentView. Every
 * setContentView overload notifies viewRegistry, which calls onViewChanged; its last step is
 * onComplete, where the adapter is attached and the first scan begins. A new intent goes through
 * setIntent, which reruns the extras check.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.ui.widget.PullToRefreshView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds views and intent extras into ScanWifiAPListActivity. This is the class to
 * launch, through intent(...).
 */
public final class ScanWifiAPListActivity_
    extends ScanWifiAPListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier that holds this activity as its listener; calling notifyViewChanged on it reruns
     * onViewChanged.
     */
    private final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in _init_ attaches to whichever notifier is current, so
        // viewRegistry must be current across _init_ and super.onCreate, and the previous notifier
        // is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewRegistry);
        _init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_wifiaplist);
    }

    private void _init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = ContextHelper.create(this);
        // Requested in _init_ because window features must be set before setContentView runs.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        afterInject();
        handleIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the superclass has set the content, so fields are
        // looked up in the new view tree.
        viewRegistry.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewRegistry.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewRegistry.notifyViewChanged(this);
    }

    public static ScanWifiAPListActivity_ .IntentBuilder intent(Context context) {
        return new ScanWifiAPListActivity_ .IntentBuilder(context);
    }

    public static ScanWifiAPListActivity_ .IntentBuilder intent(android.app.Fragment supportFragment) {
        return new ScanWifiAPListActivity_ .IntentBuilder(supportFragment);
    }

    public static ScanWifiAPListActivity_ .IntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new ScanWifiAPListActivity_ .IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on SDK levels below 5 does a first back press, with repeat count 0, call
        // onBackPressed; the event still reaches the superclass.
        if ((SdkVersionHelper.getSdkInt() <5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.header_title));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        subtitle2View = ((TextView) hasViews.findViewById(R.id.header_title3));
        subtitleView = ((TextView) hasViews.findViewById(R.id.header_title2));
        rightButton = ((TextView) hasViews.findViewById(R.id.right));
        // Several fields take ids that differ from their names: listLayout comes from layout_l,
        // addAllText from all_add_tv and apListPullViewSecondary from apListPullView2.
        listLayout = ((LinearLayout) hasViews.findViewById(R.id.layout_l));
        addAllText = ((TextView) hasViews.findViewById(R.id.all_add_tv));
        apListView = ((ListView) hasViews.findViewById(R.id.apListView));
        apListPullViewSecondary = ((PullToRefreshView) hasViews.findViewById(R.id.apListPullView2));
        apListPullView = ((PullToRefreshView) hasViews.findViewById(R.id.apListPullView));
        // A listener is set only for views present in the layout, since findViewById returns null
        // otherwise.
        if (rightButton!= null) {
            rightButton.setOnClickListener(new ScanWifiAPListRightClickListener(this));
        }
        if (titleView!= null) {
            titleView.setOnClickListener(new ScanWifiAPListTitleClickListener(this));
        }
        if (leftButton!= null) {
            leftButton.setOnClickListener(new ScanWifiAPListLeftClickListener(this));
        }
        // Item clicks on the access point list are routed through this listener when the list
        // exists.
        if (apListView!= null) {
            apListView.setOnItemClickListener(new ScanWifiAPListItemClickListener(this));
        }
        // onComplete must come after all the fields above are assigned, since it uses apListView
        // and both pull views immediately.
        initAgents();
        afterViews();
        onComplete();
    }

    private void handleIntentExtras() {
        // Only an intent with an extras bundle leads to afterExtras.
        if (getIntent().getExtras()!= null) {
            afterExtras();
        }
    }

    @Override
    public void setIntent(android.content.Intent intent) {
        super.setIntent(intent);
        // Because setIntent is overridden, any replaced intent, including one from onNewIntent,
        // has its extras handled again.
        handleIntentExtras();
    }

    @Override
    public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<ScanWifiAPListActivity_ .IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, ScanWifiAPListActivity_ .class);
        }

        /**
         * The framework fragment's activity is used as the launch context, and the fragment itself
         * is kept for startForResult.
         */
        public IntentBuilder(Fragment supportFragment) {
            super(supportFragment.getActivity(), ScanWifiAPListActivity_ .class);
            this.fragment = supportFragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ScanWifiAPListActivity_ .class);
            this.supportFragment = fragment;
        }

        /**
         * Tries the support fragment, then the framework fragment, then the context as an
         * Activity. A non-Activity context starts the activity with no result and ignores
         * requestCode. lastOptions goes along on SDK 16 and later and through ActivityCompat, but
         * not on the support fragment path.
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
