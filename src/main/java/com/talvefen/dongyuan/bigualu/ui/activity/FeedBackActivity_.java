/*
 * Concrete activity that wires FeedBackActivity. onCreate injects settings and inflates
 * activity_feedback. The view-changed notification then binds the header views and the three input
 * widgets, attaches click listeners and runs onComplete. Submission is wired to btn_submit and the
 * type toggle to feedbackButton. IntentBuilder launches the screen without any extras of its own.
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
import android.widget.Button;
import android.widget.EditText;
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

public final class FeedBackActivity_
    extends FeedBackActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Listener registry for this instance, notified from each setContentView overload.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // The swap makes init's registration land on viewNotifier; restoring it afterwards keeps
        // the old notifier for other objects.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged, which binds the views and calls onComplete.
        setContentView(R.layout.activity_feedback);
    }

    /**
     * Runs before any content is set, as requestWindowFeature requires; afterInject runs before
     * afterExtras.
     */
    private void init(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = ContextHelper.create(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInject();
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing the content rebinds the fields and reruns
        // onComplete, which creates and registers a new ToolAPIHelper each time.
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    /**
     * The chosen factory decides where startForResult launches from.
     */
    public static FeedBackActivity_.IntentBuilder fromContext(Context context) {
        return new FeedBackActivity_.IntentBuilder(context);
    }

    public static FeedBackActivity_.IntentBuilder fromFragment(Fragment fragment) {
        return new FeedBackActivity_.IntentBuilder(fragment);
    }

    public static FeedBackActivity_.IntentBuilder fromSupportFragment(android.support.v4.app.Fragment supportFragment) {
        return new FeedBackActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK versions below 5, the first back press goes to onBackPressed.
        // Repeats are ignored.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        // The key event always reaches the superclass handler as well.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.header_title));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        subtitle2View = ((TextView) hasViews.findViewById(R.id.header_title3));
        rightButton = ((TextView) hasViews.findViewById(R.id.right));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        subtitleView = ((TextView) hasViews.findViewById(R.id.header_title2));
        contactEdit = ((EditText) hasViews.findViewById(R.id.contactEdit));
        feedbackEdit = ((EditText) hasViews.findViewById(R.id.feedbackEdit));
        // submitButton is bound to R.id.feedbackButton, the type toggle, not to btn_submit;
        // onSubmitTypeToggle reads this view's tag.
        submitButton = ((Button) hasViews.findViewById(R.id.feedbackButton));
        if (titleView!= null) {
            titleView.setOnClickListener(new FeedBackActivityTitleClickListener(this));
        }
        if (rightButton!= null) {
            rightButton.setOnClickListener(new FeedBackActivityRightClickListener(this));
        }
        if (leftButton!= null) {
            leftButton.setOnClickListener(new FeedBackActivityLeftClickListener(this));
        }
        {
            // The real submit control has no field; only its click listener is attached here.
            View view = hasViews.findViewById(R.id.btn_submit);
            if (view!= null) {
                view.setOnClickListener(new FeedBackActivitySubmitClickListener(this));
            }
        }
        if (submitButton!= null) {
            submitButton.setOnClickListener(new FeedBackActivityTypeClickListener(this));
        }
        // afterViews and initAgents run before onComplete, which registers the API listener and
        // the focus listener.
        afterViews();
        initAgents();
        onComplete();
    }

    /**
     * Called from init and setIntent. The screen reads no extras, so this only calls afterExtras
     * when extras exist.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras()!= null) {
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Routes through setIntent so that readIntentExtras runs for the new intent.
        setIntent(intent);
    }

    /**
     * Builder for FeedBackActivity_ intents; it remembers which kind of fragment started it.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<FeedBackActivity_.IntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, FeedBackActivity_.class);
        }

        /**
         * Fragment constructors take the host activity as the context, so the fragment must be
         * attached.
         */
        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), FeedBackActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FeedBackActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Launches from the support fragment first, then the platform fragment, then an
            // Activity context. A plain context uses startActivity, so requestCode is lost and no
            // result returns. From level 16 on, lastOptions is passed along, since those overloads
            // exist only there.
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
