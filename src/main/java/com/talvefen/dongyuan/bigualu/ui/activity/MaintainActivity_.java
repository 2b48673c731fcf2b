/*
 * Subclass of MaintainActivity carrying its AndroidAnnotations wiring. onCreate installs a private
 * notifier, registers this activity on it, runs the injection hooks, then sets the maintain
 * layout. That setContentView fires onViewChanged, which binds the header and message views by id,
 * attaches the header click listeners and finally runs initAgents, afterViews and onComplete. The
 * nested builder creates launch intents for this class and decides how startForResult dispatches
 * them.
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

public final class MaintainActivity_ extends MaintainActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ reaches viewNotifier only because it is installed here;
        // restoring the old one afterwards leaves the static slot as found.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Runs before super.onCreate so requestWindowFeature comes ahead of any content view.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_maintain);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = ContextHelper.create(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // afterInject runs before readExtras here, so it cannot rely on afterExtras having run.
        afterInject();
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView lets onViewChanged search the new hierarchy; each
        // later call rebinds the fields and re-runs the hooks.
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

    public static MaintainActivity_.MaintainActivityBuilder intentBuilder(Context context) {
        return new MaintainActivity_.MaintainActivityBuilder(context);
    }

    public static MaintainActivity_.MaintainActivityBuilder intentBuilder(Fragment fragment) {
        return new MaintainActivity_.MaintainActivityBuilder(fragment);
    }

    /**
     * Shares the name of the other overloads; the argument type selects the support-library
     * fragment builder.
     */
    public static MaintainActivity_.MaintainActivityBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new MaintainActivity_.MaintainActivityBuilder(supportFragment);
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
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        titleView = ((TextView) hasViews.findViewById(R.id.header_title));
        subtitleView = ((TextView) hasViews.findViewById(R.id.header_title2));
        subtitle2View = ((TextView) hasViews.findViewById(R.id.header_title3));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        rightButton = ((TextView) hasViews.findViewById(R.id.right));
        // Field names differ from the ids: fig3View comes from tv_fig3, errorImage from iv_err2,
        // and the messages from tv_msg1 and tv_msg2.
        fig3View = ((TextView) hasViews.findViewById(R.id.tv_fig3));
        errorImage = ((ImageView) hasViews.findViewById(R.id.iv_err2));
        msg2View = ((TextView) hasViews.findViewById(R.id.tv_msg2));
        msg1View = ((TextView) hasViews.findViewById(R.id.tv_msg1));
        // Views missing from the layout come back null and simply get no listener.
        if (rightButton != null) {
            rightButton.setOnClickListener(new MaintainActivityRightClickListener(this));
        }
        if (titleView != null) {
            titleView.setOnClickListener(new MaintainActivityTitleClickListener(this));
        }
        if (leftButton != null) {
            leftButton.setOnClickListener(new MaintainActivityLeftClickListener(this));
        }
        initAgents();
        afterViews();
        // onComplete runs last and dereferences msg1View, msg2View and, for non-Chinese languages,
        // errorImage and fig3View without checks, so the layout must provide those ids.
        onComplete();
    }

    private void readExtras() {
        final Intent intent_ = getIntent();
        final Bundle extras_ = intent_.getExtras();
        // No extras means afterExtras is skipped; no values are decoded from the bundle for this
        // screen.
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

    public static class MaintainActivityBuilder
            extends ActivityIntentBuilder<MaintainActivity_.MaintainActivityBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public MaintainActivityBuilder(Context context) {
            super(context, MaintainActivity_.class);
        }

        public MaintainActivityBuilder(Fragment fragment) {
            // getActivity() is null for a detached fragment, so create this only while the
            // fragment is attached.
            super(fragment.getActivity(), MaintainActivity_.class);
            this.fragment = fragment;
        }

        public MaintainActivityBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), MaintainActivity_.class);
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
