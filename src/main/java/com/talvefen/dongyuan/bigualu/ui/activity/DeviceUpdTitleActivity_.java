/*
 * Subclass of DeviceUpdTitleActivity that injects its helper, reads the device from the intent,
 * binds the header, button and text views, and supplies an intent builder. Before the parent's
 * onCreate, initInjections registers the view listener, creates the injector, loads extras,
 * requests a window with no title and calls afterInjection. The setContentView after the parent's
 * onCreate notifies the listener. onViewChanged then assigns the views, attaches listeners only to
 * views that exist, and runs initServices, getDeviceInfo, afterViews and setupViews in that order.
 * A new intent reloads the device through setIntent.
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

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeviceUpdTitleActivity_
    extends DeviceUpdTitleActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Same key string as the device control screen's extra; socketDevice() writes it and
     * loadExtras() reads it.
     */
    public final static String EXTRA_SOCKET_DEVICE = "mSocketDevice";
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before initInjections so the registration made there attaches to viewNotifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged; content is set only after the parent's onCreate and after the
        // window feature request made in initInjections.
        setContentView(R.layout.activity_device_upd_title);
    }

    private void initInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injector = ContextHelper.create(this);
        loadExtras();
        // Requested before any content is set, as a window feature has to be.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInjection();
    }

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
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

    public static DeviceUpdTitleIntentBuilder intent(Context context) {
        return new DeviceUpdTitleIntentBuilder(context);
    }

    public static DeviceUpdTitleIntentBuilder intent(Fragment fragment) {
        return new DeviceUpdTitleIntentBuilder(fragment);
    }

    public static DeviceUpdTitleIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new DeviceUpdTitleIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Below API 5 the platform does not route the back key to onBackPressed, so the back key
        // with no repeat is sent there here. The event still goes on to super.
        if ((SdkVersionHelper.getSdkInt() < 5)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        rightText = ((TextView) hasViews.findViewById(R.id.right));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        headerTitle = ((TextView) hasViews.findViewById(R.id.header_title));
        headerThirdTitle = ((TextView) hasViews.findViewById(R.id.header_title3));
        headerSubtitle = ((TextView) hasViews.findViewById(R.id.header_title2));
        // Layout ids differ from the field names: btnAddTitle, btnCanelTitle, txtDeviceTitle and
        // txtDeviceID map to the confirm, cancel, title and id fields.
        confirmButton = ((Button) hasViews.findViewById(R.id.btnAddTitle));
        cancelButton = ((Button) hasViews.findViewById(R.id.btnCanelTitle));
        titleEdit = ((EditText) hasViews.findViewById(R.id.txtDeviceTitle));
        deviceIdText = ((TextView) hasViews.findViewById(R.id.txtDeviceID));
        // Each listener is attached only when its view exists in the layout; a missing view leaves
        // its field null.
        if (leftButton!= null) {
            leftButton.setOnClickListener(new DeviceUpdTitleActivityLeftClickListener(this));
        }
        if (rightText!= null) {
            rightText.setOnClickListener(new DeviceUpdTitleActivityRightClickListener(this));
        }
        if (headerTitle!= null) {
            headerTitle.setOnClickListener(new DeviceUpdTitleActivityTitleClickListener(this));
        }
        if (confirmButton!= null) {
            confirmButton.setOnClickListener(new DeviceUpdTitleActivityConfirmClickListener(this));
        }
        if (cancelButton!= null) {
            cancelButton.setOnClickListener(new DeviceUpdTitleActivityCancelClickListener(this));
        }
        // Here getDeviceInfo runs before afterViews, the reverse of the device control screen;
        // setupViews is last because it writes into deviceIdText and titleEdit and reads device.
        initServices();
        getDeviceInfo();
        afterViews();
        setupViews();
    }

    private void loadExtras() {
        // With no extras bundle, neither device nor afterExtras is touched.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_SOCKET_DEVICE)) {
                // device is replaced only when the key is present; afterExtras runs whenever a
                // bundle exists.
                device = ((SocketDevice) extras_.getSerializable(EXTRA_SOCKET_DEVICE));
            }
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Rereads the extras so that onNewIntent updates device; the displayed title and id are
        // not refreshed here.
        loadExtras();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    public static class DeviceUpdTitleIntentBuilder
        extends ActivityIntentBuilder<DeviceUpdTitleIntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public DeviceUpdTitleIntentBuilder(Context context) {
            super(context, DeviceUpdTitleActivity_.class);
        }

        public DeviceUpdTitleIntentBuilder(Fragment fragment) {
            // The context comes from the fragment's activity, so the fragment has to be attached.
            super(fragment.getActivity(), DeviceUpdTitleActivity_.class);
            this.fragment = fragment;
        }

        public DeviceUpdTitleIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), DeviceUpdTitleActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Dispatch order is support fragment, then platform fragment, then Activity context
         * through ActivityCompat, then a plain start with no result when the context is not an
         * Activity.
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
         * Stores the device as a Serializable extra under EXTRA_SOCKET_DEVICE and returns the
         * builder, e.g. DeviceUpdTitleActivity_.intent(context).socketDevice(d).start().
         */
        public DeviceUpdTitleIntentBuilder socketDevice(SocketDevice socketDevice) {
            return super.extra(EXTRA_SOCKET_DEVICE, socketDevice);
        }

    }

}
