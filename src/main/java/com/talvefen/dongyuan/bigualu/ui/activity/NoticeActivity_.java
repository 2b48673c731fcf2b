/*
 * Subclass of NoticeActivity carrying its AndroidAnnotations wiring. onCreate installs a private
 * notifier, registers this activity, runs afterInject and the extras check, then sets the notice
 * layout, which fires onViewChanged. That callback binds only the shared header views, attaches
 * their click listeners and runs afterViews, initAgents and onComplete in that order. The nested
 * builder produces launch intents and dispatches startForResult.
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

public final class NoticeActivity_ extends NoticeActivity implements HasViews, OnViewChangedListener {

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
        setContentView(R.layout.activity_notice);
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
        // Fires after the view exists, so onViewChanged can find the header views; calling any
        // overload again rebinds the fields and re-runs the hooks.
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

    public static NoticeActivity_.NoticeActivityBuilder intentBuilder(Context context) {
        return new NoticeActivity_.NoticeActivityBuilder(context);
    }

    public static NoticeActivity_.NoticeActivityBuilder intentBuilder(Fragment fragment) {
        return new NoticeActivity_.NoticeActivityBuilder(fragment);
    }

    public static NoticeActivity_.NoticeActivityBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new NoticeActivity_.NoticeActivityBuilder(supportFragment);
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
        // Only header ids are looked up; a lookup returns null when the layout lacks the id, and
        // the null checks below then skip that listener.
        subtitle2View = ((TextView) hasViews.findViewById(R.id.header_title3));
        titleView = ((TextView) hasViews.findViewById(R.id.header_title));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        rightButton = ((TextView) hasViews.findViewById(R.id.right));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        subtitleView = ((TextView) hasViews.findViewById(R.id.header_title2));
        if (leftButton != null) {
            leftButton.setOnClickListener(new NoticeActivityLeftClickListener(this));
        }
        if (titleView != null) {
            titleView.setOnClickListener(new NoticeActivityTitleClickListener(this));
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(new NoticeActivityRightClickListener(this));
        }
        // Here afterViews runs before initAgents, the reverse of MaintainActivity_; onComplete
        // runs after both.
        afterViews();
        initAgents();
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

    public static class NoticeActivityBuilder
            extends ActivityIntentBuilder<NoticeActivity_.NoticeActivityBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public NoticeActivityBuilder(Context context) {
            super(context, NoticeActivity_.class);
        }

        public NoticeActivityBuilder(Fragment fragment) {
            // getActivity() is null for a detached fragment, so create this only while the
            // fragment is attached.
            super(fragment.getActivity(), NoticeActivity_.class);
            this.fragment = fragment;
        }

        public NoticeActivityBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), NoticeActivity_.class);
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
