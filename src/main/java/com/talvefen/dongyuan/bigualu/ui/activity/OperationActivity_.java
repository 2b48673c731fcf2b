/*
 * Subclass of OperationActivity carrying its AndroidAnnotations wiring. onCreate installs a
 * private notifier, registers this activity, runs afterInject and the extras check, then sets the
 * operation layout, which fires onViewChanged. That callback binds the header views and the
 * WebView, attaches the header click listeners and runs afterViews, initAgents and onComplete,
 * which configures the WebView and loads the page. The nested builder produces launch intents and
 * dispatches startForResult.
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
import android.webkit.WebView;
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

public final class OperationActivity_ extends OperationActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing viewNotifier makes the registration inside init_ land on it; the previous
        // notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Called before super.onCreate, so the no-title feature is requested ahead of any content
        // view.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_operation);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = ContextHelper.create(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInject();
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after the view exists, so onViewChanged can find the WebView; calling any overload
        // again rebinds the fields, re-runs the hooks and reloads the page.
        viewNotifier.notifyViewChanged(((HasViews) (this)));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(((HasViews) (this)));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(((HasViews) (this)));
    }

    public static OperationActivity_.OperationActivityBuilder intentBuilder(Context context) {
        return new OperationActivity_.OperationActivityBuilder(context);
    }

    public static OperationActivity_.OperationActivityBuilder intentBuilder(Fragment fragment) {
        return new OperationActivity_.OperationActivityBuilder(fragment);
    }

    public static OperationActivity_.OperationActivityBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new OperationActivity_.OperationActivityBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        // Before API 5 the initial BACK down event (repeat count 0) is forwarded to onBackPressed
        // by hand; the event still reaches super.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        subtitleView = ((TextView) hasViews.findViewById(R.id.header_title2));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        titleView = ((TextView) hasViews.findViewById(R.id.header_title));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        subtitle2View = ((TextView) hasViews.findViewById(R.id.header_title3));
        rightButton = ((TextView) hasViews.findViewById(R.id.right));
        // Bound from R.id.webview, the id named by the parent's @ViewById; onComplete calls into
        // webView without a null check, so the layout must contain it.
        webView = ((WebView) hasViews.findViewById(R.id.webview));
        // Header views missing from the layout come back null and simply get no listener.
        if (leftButton != null) {
            leftButton.setOnClickListener(new OperationActivityLeftClickListener(this));
        }
        if (titleView != null) {
            titleView.setOnClickListener(new OperationActivityTitleClickListener(this));
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(new OperationActivityRightClickListener(this));
        }
        afterViews();
        initAgents();
        // onComplete runs last, after afterViews and initAgents, so the WebView is configured only
        // once the whole hierarchy is bound.
        onComplete();
    }

    private void readExtras() {
        final Intent intent_ = getIntent();
        final Bundle extras_ = intent_.getExtras();
        // A launch without extras skips afterExtras; nothing is read from the bundle.
        if (extras_!= null) {
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Routes through setIntent so getIntent() returns the new intent and its extras are
        // checked again.
        setIntent(intent);
    }

    public static class OperationActivityBuilder
            extends ActivityIntentBuilder<OperationActivity_.OperationActivityBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public OperationActivityBuilder(Context context) {
            super(context, OperationActivity_.class);
        }

        public OperationActivityBuilder(Fragment fragment) {
            // getActivity() is null for a detached fragment, so create this only while the
            // fragment is attached.
            super(fragment.getActivity(), OperationActivity_.class);
            this.fragment = fragment;
        }

        public OperationActivityBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), OperationActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Only the first non-null target launches: support fragment (without lastOptions),
            // framework fragment (options only on API 16+), an Activity via ActivityCompat, else a
            // plain startActivity that ignores requestCode.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment!= null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }
    }
}
