/*
 * Subclass of TimerAutoActivity that starts it with a SocketDevice extra, reads that device back
 * from the intent, and binds the layout's views and click handlers to the parent's fields.
 * onCreate makes its own OnViewChangedNotifier current so initActivity registers the activity on
 * it, then runs the parent's onCreate, restores the previous notifier and sets the layout. Every
 * setContentView variant fires that notifier, which calls onViewChanged to look up views, attach
 * listeners and run the parent's setup steps. A later intent reloads the device through setIntent.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.ui.widget.PickerView;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimerAutoActivity_ extends TimerAutoActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * Holds the intent being built; at most one of the two fragment fields is set, depending on
     * the constructor used, and startForResult picks the starter from them.
     */
    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        /**
         * Checks the support fragment first, then the platform fragment, then an Activity context,
         * so the result returns to the component that built the intent. A plain Context can only
         * start the activity with no request code, so no result comes back. Launch options are
         * passed only on SDK 16 or newer.
         */
        @Override
        public void startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
                return;
            }
            if (fragment != null) {
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                    return;
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                    return;
                }
            }
            if ((context instanceof Activity)) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                return;
            }
            if (Build.VERSION.SDK_INT >= 16) {
                context.startActivity(intent, lastOptions);
                return;
            } else {
                context.startActivity(intent);
                return;
            }
        }

        public IntentBuilder(Context context) {
            super(context, com.talvefen.dongyuan.bigualu.ui.activity.TimerAutoActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment's host activity serves as the context, and the fragment is kept so
            // startForResult routes the result to it.
            super(fragment.getActivity(), com.talvefen.dongyuan.bigualu.ui.activity.TimerAutoActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), com.talvefen.dongyuan.bigualu.ui.activity.TimerAutoActivity_.class);
            this.supportFragment = supportFragment;
        }

        public IntentBuilder setSocketDevice(SocketDevice socketDevice) {
            // Stored under SOCKET_DEVICE_KEY, the same key loadDeviceFromIntent reads back as a
            // Serializable.
            return super.extra(SOCKET_DEVICE_KEY, socketDevice);
        }
    }


    public final static String SOCKET_DEVICE_KEY = "mSocketDevice";
    private final OnViewChangedNotifier contentHelper = new OnViewChangedNotifier();

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder intentBuilder2(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    /**
     * Runs while contentHelper is the current notifier, so the registration lands on this
     * instance's helper. The window feature is requested here because it must come before any
     * setContentView call.
     */
    private void initActivity(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injector = com.talvefen.dongyuan.bigualu.util.ContextHelper.create(this);
        loadDeviceFromIntent();
        requestWindowFeature(1);
        afterInjection();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // replaceNotifier returns the notifier that was current, and it is put back once
        // super.onCreate has run, so contentHelper is current only during initialization.
        OnViewChangedNotifier previousContentHelper = OnViewChangedNotifier.replaceNotifier(contentHelper);
        initActivity(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousContentHelper);
        // Even after the restore, this still fires contentHelper, which runs onViewChanged on the
        // inflated layout.
        setContentView(R.layout.activity_timer_auto);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // Below SDK level 5, a first, non-repeated press of key code 4 calls onBackPressed; the
        // event still goes to the parent in every case.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        contentHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        contentHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contentHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id, which is why each listener below is
        // attached only to a view that was found.
        headerSubtitle = ((TextView) hasViews.findViewById(R.id.header_title2));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        headerThirdTitle = ((TextView) hasViews.findViewById(R.id.header_title3));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        rightText = ((TextView) hasViews.findViewById(R.id.right));
        headerTitle = ((TextView) hasViews.findViewById(R.id.header_title));
        pickerView = ((PickerView) hasViews.findViewById(R.id.numberPicker));
        if (leftButton != null) {
            leftButton.setOnClickListener(new TimerAutoLeftClickListener(this));
        }
        if (headerTitle != null) {
            headerTitle.setOnClickListener(new TimerAutoTitleClickListener(this));
        }

        if (rightText != null) {
            rightText.setOnClickListener(new TimerAutoRightClickListener(this));
        }

        View view = hasViews.findViewById(R.id.btnSure);

        if (view != null) {
            view.setOnClickListener(new TimerAutoSureClickListener(this));
        }

        View view2 = hasViews.findViewById(R.id.btnCancel);

        if (view2 != null) {
            view2.setOnClickListener(new TimerAutoCancelClickListener(this));
        }
        // These setup steps run only after every view is bound and every listener is attached.
        initServices();
        afterViews();
        getDeviceInfo();
        setupViews();
    }

    private void loadDeviceFromIntent() {
        // Without extras, device keeps its old value and afterExtras is skipped; with extras but
        // no device key, device is kept and afterExtras still runs.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey(SOCKET_DEVICE_KEY)) {
                device = ((SocketDevice) bundle.getSerializable(SOCKET_DEVICE_KEY));
            }
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        loadDeviceFromIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passing the intent to setIntent stores it for getIntent and reloads the device from it.
        setIntent(intent);
    }

}
