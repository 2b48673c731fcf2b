/*
 * Subclass of UserInfoActivity that injects its settings, handles intent extras, finds the
 * layout's views, attaches their click listeners and offers an intent builder for starting the
 * screen. onCreate makes this instance's notifier current, runs init_ and the base onCreate, then
 * sets the layout. Every setContentView overload notifies that notifier, which calls onViewChanged
 * to bind views and listeners. processExtras calls afterExtras on creation and again whenever a
 * new intent carrying extras is set.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.ui.widget.CircleImageView;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoActivity_
    extends UserInfoActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current means the registration in init_ lands here rather than in
        // whatever notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the base onCreate, and the setContentView override below then
        // triggers onViewChanged.
        setContentView(R.layout.activity_change_userinfo);
    }

    /**
     * This runs before super.onCreate, so settings, afterInject and the extras are all in place when
     * the base class's onCreate runs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = ContextHelper.create(this);
        // requestWindowFeature must come before any content is set, which holds here because init_
        // runs before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInject();
        processExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies once the content is in place, so onViewChanged, and with it
        // afterViews, initAgents and onComplete, runs again on every setContentView call.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Static builders for the intent that starts this screen, from a context, a framework fragment
     * or a support fragment; the fragment forms let startForResult deliver the result to that
     * fragment.
     */
    public static UserInfoActivity_ .IntentBuilder_ intent(Context context) {
        return new UserInfoActivity_ .IntentBuilder_(context);
    }

    public static UserInfoActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new UserInfoActivity_ .IntentBuilder_(fragment);
    }

    public static UserInfoActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new UserInfoActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here only below API level 5, where a first, non-repeated back press
        // calls onBackPressed; the event still goes on to the base class, whose result is
        // returned.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes its id holds that widget type; an id missing from the layout leaves
        // its field null, which the checks below guard against.
        subtitle2View = ((TextView) hasViews.findViewById(R.id.header_title3));
        titleView = ((TextView) hasViews.findViewById(R.id.header_title));
        rightButton = ((TextView) hasViews.findViewById(R.id.right));
        subtitleView = ((TextView) hasViews.findViewById(R.id.header_title2));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        avatarView = ((CircleImageView) hasViews.findViewById(R.id.changUserAvatarImageView));
        femaleButton = ((RelativeLayout) hasViews.findViewById(R.id.female_btn));
        nicknameEdit = ((EditText) hasViews.findViewById(R.id.nickNameEdittext));
        maleButton = ((RelativeLayout) hasViews.findViewById(R.id.male_btn));
        if (titleView!= null) {
            titleView.setOnClickListener(new UserInfoTitleClickListener(this));
        }
        if (leftButton!= null) {
            leftButton.setOnClickListener(new UserInfoLeftClickListener(this));
        }
        if (rightButton!= null) {
            rightButton.setOnClickListener(new UserInfoRightClickListener(this));
            // A view holds a single click listener, so this one replaces the listener set on the
            // line before and is the one that handles clicks.
            rightButton.setOnClickListener(new UserInfoChangePasswordClickListener(this));
        }
        {
            // The upload and cancel views are only used to attach listeners, so they are looked up
            // locally and not kept in fields.
            View view = hasViews.findViewById(R.id.btn_upload);
            if (view!= null) {
                view.setOnClickListener(new UserInfoSaveClickListener(this));
            }
        }
        if (femaleButton!= null) {
            femaleButton.setOnClickListener(new UserInfoFemaleClickListener(this));
        }
        if (maleButton!= null) {
            maleButton.setOnClickListener(new UserInfoMaleClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.cancel_btn);
            if (view!= null) {
                view.setOnClickListener(new UserInfoBackButtonClickListener(this));
            }
        }
        if (avatarView!= null) {
            avatarView.setOnClickListener(new UserInfoPhotoClickListener(this));
        }
        // These run only after every view is found and every listener attached, always in this
        // order.
        afterViews();
        initAgents();
        onComplete();
    }

    /**
     * afterExtras is skipped when the intent carries no extras bundle.
     */
    private void processExtras() {
        if (getIntent().getExtras() != null) {
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Running processExtras here means every intent set later, including from onNewIntent,
        // runs afterExtras again when it carries extras.
        super.setIntent(newIntent);
        processExtras();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the old intent and the new extras
        // would not be processed.
        setIntent(intent);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserInfoActivity_ .IntentBuilder_>
    {

        private android.app.Fragment fragmentSupport_;
        private android.support.v4.app.Fragment support4Fragment_;

        public IntentBuilder_(Context context) {
            super(context, UserInfoActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), UserInfoActivity_.class);
            support4Fragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Order of preference: a support fragment, then a framework fragment, then an Activity
            // context, then any other context.
            if (support4Fragment_ != null) {
                support4Fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragmentSupport_!= null) {
                    // Launch options are passed only on API level 16 and up, where the overloads
                    // that take options exist.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragmentSupport_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot start for a result, so
                        // requestCode is dropped and no result comes back.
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
