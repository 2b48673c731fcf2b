/*
 * Runs the choice screen: it fills the extra fields, binds the header views and the two mode
 * buttons, and builds intents that start it. onCreate makes viewHelper the current notifier, so
 * initState registers this activity with it, then reads the extras and requests a title-less
 * window, all before super.onCreate and setContentView. Each setContentView overload calls
 * notifyViewChanged, which runs onViewChanged. onViewChanged looks up the views, attaches click
 * listeners and then calls afterViews, initAgents and onComplete in that order. setIntent and
 * onNewIntent re-read the extras, and IntentBuilder writes them under the same keys readExtras
 * reads.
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

public final class ConfigDeviceChoiceActivity_
    extends ConfigDeviceChoiceActivity
    implements HasViews, OnViewChangedListener
{

    public final static String EXTRA_NETWORK_ID = "currentNetworkId";
    public final static String EXTRA_DEVICE_SSID = "deviceSSID";
    public final static String EXTRA_QR_CODE_CODE = "SCAN_QRCODE_CODE";
    public final static String EXTRA_ALL_SSID = "allSSID";
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be put back once super.onCreate returns, and the
        // swap does not outlive this call.
        OnViewChangedNotifier oldViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldViewHelper);
        setContentView(R.layout.activity_connectdevice_choice);
    }

    private void initState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = ContextHelper.create(this);
        readExtras();
        // requestWindowFeature has to run before any content view is set, which is why initState
        // is called ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intentBuilder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by hand only on platform versions below 5: a first press, not a key
        // repeat, calls onBackPressed, and the event still goes on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0))) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        titleView = ((TextView) hasViews.findViewById(R.id.header_title));
        rightButton = ((TextView) hasViews.findViewById(R.id.right));
        subtitle2View = ((TextView) hasViews.findViewById(R.id.header_title3));
        subtitleView = ((TextView) hasViews.findViewById(R.id.header_title2));
        headerImage = (ImageView) hasViews.findViewById(R.id.header_img);
        // A listener is attached only if its view exists in the inflated layout; a missing id
        // leaves the field null and skips that listener.
        if (titleView!= null) {
            titleView.setOnClickListener(new ConfigDeviceChoiceTitleClickListener(this));
        }
        if (leftButton!= null) {
            leftButton.setOnClickListener(new ConfigDeviceChoiceLeftClickListener(this));
        }
        if (rightButton!= null) {
            rightButton.setOnClickListener(new ConfigDeviceChoiceRightClickListener(this));
        }
        View smartConfigView = hasViews.findViewById(R.id.smartConfig);
        if (smartConfigView!= null) {
            smartConfigView .setOnClickListener(new ConfigDeviceChoiceSmartConfigClickListener(this));
        }
        View commonConfigView = hasViews.findViewById(R.id.commonConfig);
        if (commonConfigView!= null) {
            commonConfigView .setOnClickListener(new ConfigDeviceChoiceCommonConfigClickListener(this));
        }
        // These run only after every view field above is bound, so code in them can rely on the
        // views found here.
        afterViews();
        initAgents();
        onComplete();
    }

    private void readExtras() {
        // With no extras bundle, the fields keep their current values and afterExtras is not
        // called. A missing key leaves just that field as it was, which for networkId is 0 on
        // first launch.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_QR_CODE_CODE)) {
                qrCodeCode = extras_.getString(EXTRA_QR_CODE_CODE);
            }
            if (extras_.containsKey(EXTRA_DEVICE_SSID)) {
                deviceSsid = extras_.getString(EXTRA_DEVICE_SSID);
            }
            if (extras_.containsKey(EXTRA_NETWORK_ID)) {
                networkId = extras_.getInt(EXTRA_NETWORK_ID);
            }
            if (extras_.containsKey(EXTRA_ALL_SSID)) {
                allSsid = extras_.getStringArray(EXTRA_ALL_SSID);
            }
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reading here makes a replacement intent refresh the fields; onNewIntent routes
        // through this method for the same reason.
        readExtras();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, ConfigDeviceChoiceActivity_.class);
        }

        /**
         * Fragment constructors launch from the fragment's host activity and keep the fragment so
         * that startForResult can route the result back to it.
         */
        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ConfigDeviceChoiceActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ConfigDeviceChoiceActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The launch path is chosen in this order: support fragment, framework fragment,
            // activity context, then any other context. Options are passed only on Jelly Bean and
            // later, except on the activity path, where ActivityCompat takes them. A non-activity
            // context cannot get a result back, so there the request code is dropped and a plain
            // startActivity is used.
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

        /**
         * Each setter stores one extra and returns this builder so calls can be chained, e.g.
         * intentBuilder(ctx).qrCodeCode(code).networkId(5).startForResult(1).
         */
        public IntentBuilder qrCodeCode(String qrCodeCode) {
            return  super.extra(EXTRA_QR_CODE_CODE, qrCodeCode) ;
        }

        public IntentBuilder deviceSsid(String deviceSsid) {
            return  super.extra(EXTRA_DEVICE_SSID, deviceSsid) ;
        }

        public IntentBuilder networkId(int networkId) {
            return  super.extra(EXTRA_NETWORK_ID, networkId) ;
        }

        public IntentBuilder allSsid(String[] allSsid) {
            return  super.extra(EXTRA_ALL_SSID, allSsid) ;
        }

    }

}
