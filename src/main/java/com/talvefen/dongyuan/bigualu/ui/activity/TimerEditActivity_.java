/*
 * Connects TimerEditActivity to its layout, its views and the intent that launches it. onCreate
 * registers this class with its own view notifier, reads the device from the "mSocketDevice" extra
 * and then sets the layout. Each setContentView call notifies onViewChanged, which binds views and
 * click listeners and then runs initServices, getDeviceInfo, afterViews and initViews in that
 * order. IntentBuilder stores the device under the same extra key and starts the activity from a
 * context, a platform fragment or a support fragment.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.ui.widget.SNNumberPicker;
import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimerEditActivity_ extends TimerEditActivity
        implements
        HasViews,
        OnViewChangedListener
{

    public static final String SOCKET_DEVICE_EXTRA = "mSocketDevice";
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in injectAndInit must happen while viewNotifier is the current notifier
        // so that the later setContentView reaches onViewChanged; the previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Extras are injected before the layout is set, so device is already assigned when
        // initViews runs from onViewChanged.
        injectAndInit(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_timer_edit);
    }

    private void injectAndInit(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injector = ContextHelper.create(this);
        injectExtras();
        // requestWindowFeature has to precede any content view; here it is called before this
        // class sets its layout.
        requestWindowFeature(1);
        afterInjection();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change rebinds the views and reruns the whole init chain in onViewChanged.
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

    public static TimerEditActivity_.IntentBuilder intentBuilder(Context context) {
        return new TimerEditActivity_.IntentBuilder(context);
    }

    public static TimerEditActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new TimerEditActivity_.IntentBuilder(fragment);
    }

    public static TimerEditActivity_.IntentBuilder intentBuilder2(
            android.support.v4.app.Fragment fragment) {
        return new TimerEditActivity_.IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below platform version 5 is a first press (repeat count 0) of key code 4 routed to
        // onBackPressed; the event is always passed on to super as well.
        if ((SdkVersionHelper.getSdkInt() < 5)) {
            if ((keyCode == 4)) {
                if ((event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The header fields are inherited; any of them is null if the layout lacks that id, and
        // listeners are attached only to views that were found.
        headerThirdTitle = ((TextView) hasViews.findViewById(R.id.header_title3));
        headerTitle = ((TextView) hasViews.findViewById(R.id.header_title));
        headerSubtitle = ((TextView) hasViews.findViewById(R.id.header_title2));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        rightText = ((TextView) hasViews.findViewById(R.id.right));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        sureButton = ((Button) hasViews.findViewById(R.id.btnSure));
        cancelButton = ((Button) hasViews.findViewById(R.id.btnCancel));
        timerPicker = ((SNNumberPicker) hasViews.findViewById(R.id.timerPicker));
        tempPicker = ((SNNumberPicker) hasViews.findViewById(R.id.tempPicker));
        startTimeText = ((TextView) hasViews.findViewById(R.id.txtStartTime));
        if (headerTitle != null) {
            headerTitle.setOnClickListener(new TimerEditTitleClickListener(this));
        }
        if (rightText != null) {
            rightText.setOnClickListener(new TimerEditRightClickListener(this));
        }
        if (leftButton != null) {
            leftButton.setOnClickListener(new TimerEditLeftClickListener(this));
        }
        if (sureButton != null) {
            sureButton.setOnClickListener(new TimerEditSureClickListener(this));
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new TimerEditCancelClickListener(this));
        }
        // initViews reads device and both pickers, so it must run after the views are bound and
        // the device info is loaded.
        initServices();
        getDeviceInfo();
        afterViews();
        initViews();
    }

    /**
     * device is assigned only when the key exists, and afterExtras runs only when the intent
     * carries any extras.
     */
    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mSocketDevice")) {
                device = ((SocketDevice) extras_.getSerializable("mSocketDevice"));
            }
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    public static class IntentBuilder
            extends
            ActivityIntentBuilder<TimerEditActivity_.IntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, TimerEditActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), TimerEditActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), TimerEditActivity_.class);
            this.supportFragment = supportFragment;
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an activity context.
         * A non-activity context starts the activity without a request code, so no result comes
         * back. Launch options are passed for fragments and plain contexts only on Jelly Bean or
         * later.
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

        /**
         * Uses the same key that injectExtras reads, equal to SOCKET_DEVICE_EXTRA.
         */
        public TimerEditActivity_.IntentBuilder withSocketDevice(SocketDevice socketDevice) {
            return super.extra("mSocketDevice", socketDevice);
        }

    }
}
