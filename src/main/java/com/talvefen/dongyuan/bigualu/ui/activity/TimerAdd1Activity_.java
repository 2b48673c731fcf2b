/*
 * Concrete subclass that performs the wiring TimerAdd1Activity depends on, and it is the class its
 * builder launches. onCreate reads the device extra into the device field and then sets the
 * layout. Setting the layout fires onViewChanged, which binds the header views and the picker,
 * attaches click listeners for the header and both buttons, and then runs the parent's setup hooks
 * ending in initPicker. The nested builder carries the device in an intent and starts the screen
 * from a Context, a platform Fragment or a support Fragment.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.ui.widget.PickerView;
import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.SdkVersionHelper;

public final class TimerAdd1Activity_ extends TimerAdd1Activity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Intent extra key for the device; the builder's socketDevice() writes the same literal.
     */
    public static final String EXTRA_SOCKET_DEVICE = "mSocketDevice";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier becomes the current one while init_ registers the listener, and the
        // previous one is restored after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Called before super.onCreate so the device and the window feature are set before the
        // parent's onCreate and before any content view exists.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Through the override below this triggers onViewChanged and so initPicker.
        setContentView(R.layout.activity_timer_add_1);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        this.injector = ContextHelper.create(this);
        readIntentExtras();
        requestWindowFeature(1);
        // Parent hook, run once the device has been read and before any view is bound.
        afterInjection();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so any way of setting content re-binds the views.
        this.onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static TimerAdd1Activity_.TimerAdd1IntentBuilder intent(Context context) {
        return new TimerAdd1Activity_.TimerAdd1IntentBuilder(context);
    }

    public static TimerAdd1Activity_.TimerAdd1IntentBuilder intent(Fragment fragment) {
        return new TimerAdd1Activity_.TimerAdd1IntentBuilder(fragment);
    }

    public static TimerAdd1Activity_.TimerAdd1IntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new TimerAdd1Activity_.TimerAdd1IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform level 5 a first back press calls onBackPressed directly, then the event
        // still reaches super.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        headerThirdTitle = ((TextView) hasViews.findViewById(R.id.header_title3));
        headerSubtitle = ((TextView) hasViews.findViewById(R.id.header_title2));
        headerTitle = ((TextView) hasViews.findViewById(R.id.header_title));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        rightText = ((TextView) hasViews.findViewById(R.id.right));
        // numberPicker must be bound here, before initPicker calls setData on it.
        numberPicker = ((PickerView) hasViews.findViewById(R.id.numberPicker));
        // Header views missing from the layout are skipped rather than given listeners.
        if (headerTitle != null) {
            headerTitle.setOnClickListener(new TimerAdd1TitleClickListener(this));
        }
        if (rightText != null) {
            rightText.setOnClickListener(new TimerAdd1RightClickListener(this));
        }
        if (leftButton != null) {
            leftButton.setOnClickListener(new TimerAdd1LeftClickListener(this));
        }
        {
            // btnSure and btnCancel each get their own listener; a button absent from the layout
            // is skipped.
            View view = hasViews.findViewById(R.id.btnSure);
            if (view != null) {
                view.setOnClickListener(new TimerAdd1SureClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btnCancel);
            if (view != null) {
                view.setOnClickListener(new TimerAdd1CancelClickListener(this));
            }
        }
        // Device info is loaded before initPicker reads device.getTimerInfo(); initPicker loads it
        // again itself.
        getDeviceInfo();
        initServices();
        afterViews();
        initPicker();
    }

    /**
     * Sets device only when the key is present, and calls afterExtras whenever an extras bundle
     * exists.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_SOCKET_DEVICE)) {
                device = ((SocketDevice)extras_.getSerializable(EXTRA_SOCKET_DEVICE));
            }
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading here makes a newer intent replace the device.
        readIntentExtras();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Keeps whichever fragment launched it so that startForResult returns the result to that
     * fragment.
     */
    public static class TimerAdd1IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<TimerAdd1IntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public TimerAdd1IntentBuilder(Context context) {
            super(context, TimerAdd1Activity_.class);
        }

        public TimerAdd1IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), TimerAdd1Activity_.class);
            this.fragment = fragment;
        }

        public TimerAdd1IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TimerAdd1Activity_.class);
            supportFragment = fragment;
        }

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
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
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

        /**
         * Puts the device under the key that readIntentExtras reads back into device.
         */
        public TimerAdd1Activity_.TimerAdd1IntentBuilder socketDevice(SocketDevice socketDevice) {
            return super.extra("mSocketDevice", socketDevice);
        }

    }

}
