/*
 * Subclass of DeviceControlActivity that injects its helper, reads the device from the intent,
 * binds header and pager views and supplies an intent builder. Before the parent's onCreate,
 * initInjections registers the view listener, creates the injector, loads extras, requests a
 * window with no title and calls afterInjection. The setContentView that follows notifies the
 * listener. onViewChanged then assigns the views, attaches header listeners and runs initServices,
 * afterViews, getDeviceInfo and setupViews in that order. A new intent reloads the device through
 * setIntent.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.ui.widget.BottomTabLayout;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeviceControlActivity_
    extends DeviceControlActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key used both by socketDevice() to store the device and by loadExtras() to read it back.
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
        setContentView(R.layout.activity_devicecontrol);
    }

    private void initInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Created before extras are loaded and before the parent's onCreate runs.
        injector = ContextHelper.create(this);
        loadExtras();
        // A window feature has to be requested before any content is set, and setContentView comes
        // only after super.onCreate.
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

    public static DeviceControlIntentBuilder intent(Context context) {
        return new DeviceControlIntentBuilder(context);
    }

    public static DeviceControlIntentBuilder intent(Fragment fragment) {
        return new DeviceControlIntentBuilder(fragment);
    }

    public static DeviceControlIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new DeviceControlIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Below API 5 the platform does not route the back key to onBackPressed, so the back key
        // with no repeat is sent there here. The event still goes on to super.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerThirdTitle = ((TextView) hasViews.findViewById(R.id.header_title3));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        rightText = ((TextView) hasViews.findViewById(R.id.right));
        headerTitle = ((TextView) hasViews.findViewById(R.id.header_title));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        headerSubtitle = ((TextView) hasViews.findViewById(R.id.header_title2));
        bottomTabLayout = ((BottomTabLayout) hasViews.findViewById(R.id.main_bottom_tablayout));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.tab_pager));
        if (rightText!= null) {
            rightText.setOnClickListener(new DeviceControlActivityRightClickListener(this));
        }
        if (leftButton!= null) {
            leftButton.setOnClickListener(new DeviceControlActivityLeftClickListener(this));
        }
        if (headerTitle!= null) {
            headerTitle.setOnClickListener(new DeviceControlActivityTitleClickListener(this));
        }
        // getDeviceInfo here runs the override that also requests status for device, which
        // loadExtras set earlier; setupViews comes last because it reads the views assigned above.
        initServices();
        afterViews();
        getDeviceInfo();
        setupViews();
    }

    private void loadExtras() {
        // With no extras bundle, neither device nor afterExtras is touched.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // device is replaced only when the key is present, so an intent without it keeps the
            // old device, yet afterExtras still runs.
            if (extras_.containsKey(EXTRA_SOCKET_DEVICE)) {
                device = ((SocketDevice) extras_.getSerializable(EXTRA_SOCKET_DEVICE));
            }
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Rereads the extras so that onNewIntent updates device; the views are not rebuilt,
        // because no setContentView happens here.
        loadExtras();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    public static class DeviceControlIntentBuilder
        extends ActivityIntentBuilder<DeviceControlIntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public DeviceControlIntentBuilder(Context context) {
            super(context, DeviceControlActivity_.class);
        }

        public DeviceControlIntentBuilder(Fragment fragment) {
            // The context comes from the fragment's activity, so the fragment has to be attached.
            super(fragment.getActivity(), DeviceControlActivity_.class);
            this.fragment = fragment;
        }

        public DeviceControlIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), DeviceControlActivity_.class);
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
         * builder for chaining, e.g.
         * DeviceControlActivity_.intent(context).socketDevice(d).start().
         */
        public DeviceControlIntentBuilder socketDevice(SocketDevice socketDevice) {
            return super.extra(EXTRA_SOCKET_DEVICE, socketDevice);
        }

    }

}
