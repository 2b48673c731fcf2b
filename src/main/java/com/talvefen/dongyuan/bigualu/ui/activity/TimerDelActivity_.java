/*
 * Subclass of TimerDelActivity that starts it with a SocketDevice extra, reads that device back
 * from the intent and connects the timer-deletion layout to the parent's fields and click
 * handlers. During onCreate it swaps in its own OnViewChangedNotifier so the activity registers on
 * it, then restores the old notifier before setting the layout. Setting the layout fires
 * onViewChanged, which finds the views, attaches listeners and ends by loading the timer list.
 * Later intents pass through setIntent, which reads the device again.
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
import android.widget.ListView;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimerDelActivity_ extends TimerDelActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * The constructor that was used decides which fragment field, if either, is set.
     */
    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        /**
         * Picks the starter in a fixed order: support fragment, platform fragment, Activity
         * context, and last a plain Context, which starts the activity without a request code and
         * so gets no result back. Launch options are passed only on SDK 16 or newer.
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
            super(context, com.talvefen.dongyuan.bigualu.ui.activity.TimerDelActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // Uses the fragment's activity as the context and keeps the fragment so the result is
            // delivered to it.
            super(fragment.getActivity(), com.talvefen.dongyuan.bigualu.ui.activity.TimerDelActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), com.talvefen.dongyuan.bigualu.ui.activity.TimerDelActivity_.class);
            this.supportFragment = supportFragment;
        }

        public IntentBuilder setSocketDevice(SocketDevice socketDevice) {
            // Written under SOCKET_DEVICE_KEY, which loadDeviceFromIntent reads back.
            return super.extra(SOCKET_DEVICE_KEY, socketDevice);
        }
    }


    public final static String SOCKET_DEVICE_KEY = "mSocketDevice";
    private final OnViewChangedNotifier contentHelper = new OnViewChangedNotifier();

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder (context);
    }

    public static IntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new IntentBuilder (fragment);
    }

    public static IntentBuilder intentBuilder2(android.support.v4.app.Fragment supportfragment) {
        return new IntentBuilder (supportfragment);
    }

    /**
     * Runs while contentHelper is current, so the listener registration goes to this activity's
     * notifier. Requesting the window feature here keeps it ahead of setContentView, as the
     * platform requires.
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
        // The previous notifier is saved and restored after super.onCreate, so contentHelper is
        // current only during initialization.
        OnViewChangedNotifier previousContentHelper = OnViewChangedNotifier.replaceNotifier(contentHelper);
        initActivity(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousContentHelper);
        // Called after the restore, yet it still notifies contentHelper, which then runs
        // onViewChanged.
        setContentView(R.layout.activity_timer_del);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // Below SDK level 5, a first press of key code 4 calls onBackPressed; the parent still
        // receives the event.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the parent call means onViewChanged sees the view tree that was just
        // set.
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
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        rightText = ((TextView) hasViews.findViewById(R.id.right));
        headerSubtitle = ((TextView) hasViews.findViewById(R.id.header_title2));
        headerThirdTitle = ((TextView) hasViews.findViewById(R.id.header_title3));
        headerTitle = ((TextView) hasViews.findViewById(R.id.header_title));
        // The list comes from lstTimerView. A lookup returns null for an id the layout lacks,
        // hence the null check before each listener.
        listView = ((ListView) hasViews.findViewById(R.id.lstTimerView));

        if (rightText != null) {
            rightText.setOnClickListener(new TimerDelRightClickListener(this));
        }

        if (headerTitle != null) {
            headerTitle.setOnClickListener(new TimerDelTitleClickListener(this));
        }
        if (leftButton != null) {
            leftButton.setOnClickListener(new TimerDelLeftClickListener(this));
        }

        View view = hasViews.findViewById(R.id.btnSure);

        if (view != null) {
            view.setOnClickListener(new TimerDelSureClickListener(this));
        }

        View view2 = hasViews.findViewById(R.id.btnCancel);

        if (view2 != null) {
            view2.setOnClickListener(new TimerDelCancelClickListener(this));
        }


        // Order matters: loadTimerData needs listView bound and device loaded from the intent, and
        // it fetches the device info again itself.
        initServices();
        afterViews();

        getDeviceInfo();
        loadTimerData();
    }

    private void loadDeviceFromIntent() {
        // Without extras, both the device read and afterExtras are skipped; with extras but no
        // device key, device is kept and afterExtras still runs.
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
        // Passing the intent to setIntent stores it for getIntent and reloads the device from it.
        super.onNewIntent(intent);
        setIntent(intent);
    }


}
