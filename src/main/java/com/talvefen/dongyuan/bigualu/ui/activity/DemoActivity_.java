/*
 * Subclass of DemoActivity that binds its layout views and click handlers, and supplies an intent
 * builder for starting it. During onCreate this instance's notifier is made the current one, so
 * registering the activity as a view listener lands on it; the previous notifier is restored after
 * the parent's onCreate. Each setContentView overload then notifies that notifier, which calls
 * onViewChanged to look up the views, attach listeners and finally call initAgents. The static
 * intent methods return a builder that starts this class from a context or from either kind of
 * fragment.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.volley.toolbox.NetworkImageView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DemoActivity_
    extends DemoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; only listeners registered while it is the current notifier receive
     * the view-changed calls it sends.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before initInjections so registerOnViewChangedListener attaches this
        // activity to viewNotifier rather than to whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the prior notifier back so registrations made elsewhere afterwards are not routed
        // here.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, and this call is what triggers onViewChanged, so
        // the view fields and listeners are not ready while the parent's onCreate runs.
        setContentView(R.layout.activity_demo);
    }

    private void initInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        // Each overload notifies after the view tree is replaced, so setting content again rebinds
        // every field and listener to the new views.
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

    /**
     * Entry point for launching, e.g. DemoActivity_.intent(context).start() opens this activity
     * from any context.
     */
    public static DemoActivityIntentBuilder intent(Context context) {
        return new DemoActivityIntentBuilder(context);
    }

    public static DemoActivityIntentBuilder intent(Fragment fragment) {
        return new DemoActivityIntentBuilder(fragment);
    }

    public static DemoActivityIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new DemoActivityIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These four fields are assigned even when the id is missing from the layout, so they can
        // be null. The buttons below get a listener only when they are found.
        passwordEdit = ((EditText) hasViews.findViewById(R.id.passwd));
        newPasswordEdit = ((EditText) hasViews.findViewById(R.id.newPasswd));
        usernameEdit = ((EditText) hasViews.findViewById(R.id.userId));
        avatarView = ((NetworkImageView) hasViews.findViewById(R.id.userAvatar));
        {
            View view = hasViews.findViewById(R.id.getUserInfo);
            if (view!= null) {
                view.setOnClickListener(new DemoGetUserInfoClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.listDevice);
            if (view!= null) {
                view.setOnClickListener(new DemoGetDeviceListClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.addDevice);
            if (view!= null) {
                view.setOnClickListener(new DemoPlaceholderClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.deviceControl);
            if (view!= null) {
                view.setOnClickListener(new DemoDeviceControlClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.deviceControl2);
            if (view!= null) {
                view.setOnClickListener(new DemoDeviceControl2ClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.deviceControlAdd);
            if (view!= null) {
                view.setOnClickListener(new DemoDeviceControlAddClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.register);
            if (view!= null) {
                view.setOnClickListener(new DemoRegisterClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.login);
            if (view!= null) {
                view.setOnClickListener(new DemoLoginClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.pushStart);
            if (view!= null) {
                view.setOnClickListener(new DemoPushStartClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.pushStop);
            if (view!= null) {
                view.setOnClickListener(new DemoPushStopClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.changpwd);
            if (view!= null) {
                view.setOnClickListener(new DemoChangePasswordClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.upload);
            if (view!= null) {
                view.setOnClickListener(new DemoUploadAvatarClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.loginQQ);
            if (view!= null) {
                view.setOnClickListener(new DemoQqLoginClickListener(this));
            }
        }
        // Called last, after all four fields are assigned and every button found in the layout has
        // its listener.
        initAgents();
    }

    /**
     * Builder bound to DemoActivity_ that remembers which fragment, if any, it was made from, so a
     * result is returned to that fragment.
     */
    public static class DemoActivityIntentBuilder
        extends ActivityIntentBuilder<DemoActivityIntentBuilder>
    {

        /**
         * At most one of these two is set, by the matching constructor; both stay null when the
         * builder is made from a context.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public DemoActivityIntentBuilder(Context context) {
            super(context, DemoActivity_.class);
        }

        public DemoActivityIntentBuilder(Fragment fragment) {
            // The context is taken from the fragment's activity, so the fragment has to be
            // attached when the builder is created.
            super(fragment.getActivity(), DemoActivity_.class);
            this.fragment = fragment;
        }

        public DemoActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), DemoActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Picks the launcher by origin: a support fragment first, without options; then a platform
         * fragment, with options only on API 16 and up; then an Activity context through
         * ActivityCompat; otherwise a plain startActivity with no request code, because a
         * non-Activity context cannot receive a result.
         */
        @Override
        public void startForResult(int requestCode) {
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
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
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
