/*
 * Concrete activity that wires FaultActivity. onCreate injects settings and inflates
 * activity_fault. The view-changed notification then binds the shared header views and the status
 * image before onComplete chooses the image. It reads no extras of its own; readIntentExtras only
 * calls afterExtras when extras exist. IntentBuilder launches the screen from a context or from
 * either kind of fragment.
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

public final class FaultActivity_
    extends FaultActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives this activity as a listener during onCreate and fires on every setContentView
     * overload.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // Swapped in so that init's registerOnViewChangedListener attaches to this notifier; the
        // previous one is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_fault);
    }

    /**
     * Must run before setContentView, because requestWindowFeature throws once content exists.
     * afterInject runs before readIntentExtras, so afterExtras only ever runs after injection.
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
        // Each overload notifies, so any later content replacement rebinds the fields and calls
        // onComplete again.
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
     * Static factories; the constructor chosen decides where startForResult launches from.
     */
    public static FaultActivity_.IntentBuilder fromContext(Context context) {
        return new FaultActivity_.IntentBuilder(context);
    }

    public static FaultActivity_.IntentBuilder fromFragment(Fragment fragment) {
        return new FaultActivity_.IntentBuilder(fragment);
    }

    public static FaultActivity_.IntentBuilder fromSupportFragment(android.support.v4.app.Fragment supportFragment) {
        return new FaultActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platform levels below ECLAIR, a first, non-repeated back press calls onBackPressed;
        // the event is still passed to the superclass.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.header_title));
        subtitleView = ((TextView) hasViews.findViewById(R.id.header_title2));
        subtitle2View = ((TextView) hasViews.findViewById(R.id.header_title3));
        rightButton = ((TextView) hasViews.findViewById(R.id.right));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        // statusImage is bound to R.id.iv_fault. onComplete sets its image without a null check,
        // so the layout must contain that id.
        statusImage = ((ImageView) hasViews.findViewById(R.id.iv_fault));
        // Listeners are set only on header views that the layout actually contains.
        if (rightButton!= null) {
            rightButton.setOnClickListener(new FaultActivityRightClickListener(this));
        }
        if (titleView!= null) {
            titleView.setOnClickListener(new FaultActivityTitleClickListener(this));
        }
        if (leftButton!= null) {
            leftButton.setOnClickListener(new FaultActivityLeftClickListener(this));
        }
        // Order matters: afterViews and initAgents run before onComplete, so onComplete sees the
        // bound header views.
        afterViews();
        initAgents();
        onComplete();
    }

    /**
     * Called from init and from setIntent; with no extras nothing happens.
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
        // Storing the new intent through setIntent re-runs readIntentExtras.
        setIntent(intent);
    }

    /**
     * Builder for launching FaultActivity_; it carries no screen-specific extras.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<FaultActivity_.IntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, FaultActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), FaultActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), FaultActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Launches from the support fragment if set, else the platform fragment, else an
            // Activity context. A plain context falls back to startActivity and ignores
            // requestCode. Options are passed only from JELLY_BEAN on, where those overloads
            // exist.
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
