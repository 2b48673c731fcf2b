/*
 * Runs the countdown screen: it deserializes the device extra, binds the header and countdown
 * views, attaches their click listeners and moves resetUi onto the main thread. onCreate makes
 * viewHelper the current notifier, so initState registers this activity with it, then reads extras
 * and requests a title-less window before super.onCreate and setContentView. Each setContentView
 * overload triggers onViewChanged. onViewChanged binds every view field and only then calls
 * initServices, afterViews and getDeviceInfo, so the first device query goes out with the views in
 * place. IntentBuilder writes socketDevice under the key readExtras reads.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.ui.widget.CircleProgressBar;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DaojishiActivity_
    extends DaojishiActivity
    implements HasViews, OnViewChangedListener
{

    public final static String EXTRA_SOCKET_DEVICE = "mSocketDevice";
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread, whichever thread
     * posts it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Lets the posted runnable run the base implementation of resetUi
    static void callSuperResetUi(DaojishiActivity_ activity) {
        activity.superResetUi();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The old notifier is restored after super.onCreate, so the swap does not outlive this
        // call.
        OnViewChangedNotifier oldViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldViewHelper);
        setContentView(R.layout.activity_daojishi);
    }

    private void initState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injector = ContextHelper.create(this);
        readExtras();
        // This must come before any content view is set, hence initState runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInjection();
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

    public static DaojishiActivity_.IntentBuilder intentBuilder(Context context) {
        return new DaojishiActivity_.IntentBuilder(context);
    }

    public static DaojishiActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new DaojishiActivity_.IntentBuilder(fragment);
    }

    public static DaojishiActivity_.IntentBuilder supportIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new DaojishiActivity_.IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by hand only below platform version 5: a first, non-repeated back press
        // calls onBackPressed before the event goes on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0))) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerThirdTitle = ((TextView) hasViews.findViewById(R.id.header_title3));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        rightText = ((TextView) hasViews.findViewById(R.id.right));
        headerSubtitle = ((TextView) hasViews.findViewById(R.id.header_title2));
        headerTitle = ((TextView) hasViews.findViewById(R.id.header_title));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        // The countdown fields keep their names from the parent, while their layout ids carry a
        // daojishi prefix.
        timePicker = ((TimePicker) hasViews.findViewById(R.id.daojishiTimePicker));
        cancelButton = ((Button) hasViews.findViewById(R.id.daojishiCancel));
        optionView = ((RelativeLayout) hasViews.findViewById(R.id.daojishiOptionView));
        okButton = ((Button) hasViews.findViewById(R.id.daojishiOK));
        progressBar = ((CircleProgressBar) hasViews.findViewById(R.id.daojishiProgress));
        contentView = ((RelativeLayout) hasViews.findViewById(R.id.daojishiContentView));
        switchCheck = ((CheckBox) hasViews.findViewById(R.id.daojishiSwitch));
        // Listeners are attached only to views found in the layout; a missing id leaves its field
        // null.
        if (rightText!= null) {
            rightText.setOnClickListener(new DaojishiRightClickListener(this));
        }
        if (headerTitle!= null) {
            headerTitle.setOnClickListener(new DaojishiTitleClickListener(this));
        }
        if (leftButton!= null) {
            leftButton.setOnClickListener(new DaojishiLeftClickListener(this));
        }
        if (okButton!= null) {
            okButton.setOnClickListener(new DaojishiOkClickListener(this));
        }
        if (cancelButton!= null) {
            cancelButton.setOnClickListener(new DaojishiCancelClickListener(this));
        }
        // These follow the view binding, so getDeviceInfo can set up the picker and send its query
        // with every view field set.
        initServices();
        afterViews();
        getDeviceInfo();
        getDeviceInfo();
    }

    private void readExtras() {
        // socketDevice is taken from the serialized extra. Without it the field stays null and
        // getDeviceInfo fails on socketDevice.getId(), so launches need
        // intentBuilder(...).socketDevice(device).
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_SOCKET_DEVICE)) {
                socketDevice = ((SocketDevice) extras_.getSerializable(EXTRA_SOCKET_DEVICE));
            }
            if (extras_.containsKey(EXTRA_SOCKET_DEVICE)) {
                socketDevice = ((SocketDevice) extras_.getSerializable(EXTRA_SOCKET_DEVICE));
            }
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Re-reading keeps socketDevice in step with a replacement intent; onNewIntent passes
        // through here.
        super.setIntent(intent);
        readExtras();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void resetUi() {
        mainHandler.post(new DaojishiResetUiRunnable(this));
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<DaojishiActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, DaojishiActivity_.class);
        }

        /**
         * Fragment constructors launch from the fragment's host activity and keep the fragment so
         * the result goes back to it.
         */
        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), DaojishiActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), DaojishiActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The launch order is support fragment, framework fragment, activity context, then any
            // other context. Framework fragments and plain contexts get options only on Jelly Bean
            // and later. A plain context cannot receive a result, so the request code is ignored
            // there.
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
         * Stores the device as a serializable extra and returns the builder for chaining.
         */
        public DaojishiActivity_.IntentBuilder socketDevice(SocketDevice socketDevice) {
            return  super.extra(EXTRA_SOCKET_DEVICE, socketDevice) ;
        }

    }

    private void superResetUi() {
        // super here reaches DaojishiActivity.resetUi and skips the posting override above.
        super.resetUi();
    }

}
