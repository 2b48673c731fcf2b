/*
 * Concrete activity that wires DingshiActivity at runtime. onCreate reads the SocketDevice extra
 * and inflates activity_dingshi. The resulting view-changed notification binds the header and
 * timer views, attaches click listeners and starts the data calls. Callers use the nested
 * IntentBuilder to start the screen, attaching a device through withSocketDevice. Extras are read
 * again whenever a new intent arrives.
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

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.ui.widget.TimerView;
import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DingshiActivity_
    extends DingshiActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by readIntentExtras and withSocketDevice; if the two ever differ, device stays
     * unset.
     */
    public final static String EXTRA_SOCKET_DEVICE = "mSocketDevice";
    /**
     * Holds the listeners registered while it is the current notifier and calls them on each
     * setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener inside init_ attach this activity to this
        // instance's notifier; the previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must come before setContentView, because requestWindowFeature throws once content
        // has been added.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the overridden setContentView, which fires onViewChanged to bind views and
        // call getDeviceInfo.
        setContentView(R.layout.activity_dingshi);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injector = ContextHelper.create(this);
        readIntentExtras();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInjection();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing the content rebinds all view fields and listeners.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    /**
     * Factories for the builder; the constructor chosen decides where startForResult launches
     * from.
     */
    public static DingshiActivity_.IntentBuilder fromContext(Context context) {
        return new DingshiActivity_.IntentBuilder(context);
    }

    public static DingshiActivity_.IntentBuilder fromFragment(Fragment fragment) {
        return new DingshiActivity_.IntentBuilder(fragment);
    }

    public static DingshiActivity_.IntentBuilder fromSupportFragment(android.support.v4.app.Fragment supportFragment) {
        return new DingshiActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. On platform levels below 5, the first back press is routed
        // to onBackPressed but repeats are not, and the event still passes to the superclass.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerTitle = ((TextView) hasViews.findViewById(R.id.header_title));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        headerThirdTitle = ((TextView) hasViews.findViewById(R.id.header_title3));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        headerSubtitle = ((TextView) hasViews.findViewById(R.id.header_title2));
        rightText = ((TextView) hasViews.findViewById(R.id.right));
        timerOn = ((TimerView) hasViews.findViewById(R.id.dingshiKai));
        timerOff = ((TimerView) hasViews.findViewById(R.id.dingshiGuan));
        // findViewById returns null when the layout lacks an id, so listeners are attached only to
        // views that were found.
        if (rightText!= null) {
            rightText.setOnClickListener(new DingshiActivityRightClickListener(this));
        }
        if (headerTitle!= null) {
            headerTitle.setOnClickListener(new DingshiActivityTitleClickListener(this));
        }
        if (leftButton!= null) {
            leftButton.setOnClickListener(new DingshiActivityLeftClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.dingshiOK);
            if (view!= null) {
                view.setOnClickListener(new DingshiActivityOkClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.dingshiCancel);
            if (view!= null) {
                view.setOnClickListener(new DingshiActivityCancelClickListener(this));
            }
        }
        // getDeviceInfo runs both before and after initServices and afterViews; each run issues a
        // timer fetch and shows the loading indicator.
        getDeviceInfo();
        initServices();
        afterViews();
        getDeviceInfo();
    }

    private void readIntentExtras() {
        // Reached from init_ and again from setIntent. Without extras, device keeps its previous
        // value and afterExtras is skipped.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_SOCKET_DEVICE)) {
                device = ((SocketDevice) extras_.getSerializable(EXTRA_SOCKET_DEVICE));
            }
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
        // Passing the new intent through setIntent re-reads its extras, so a new SocketDevice
        // replaces device; the views are not rebound here.
        setIntent(intent);
    }

    /**
     * Builds the launch intent for DingshiActivity_ and remembers whether it came from a support
     * fragment, a platform fragment or a context.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<DingshiActivity_.IntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, DingshiActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), DingshiActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), DingshiActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Dispatch order is support fragment, then platform fragment, then an Activity
            // context. A non-Activity context can only call startActivity, so requestCode is
            // dropped and no result returns. Level 16 is where the options-bundle overloads exist,
            // so lastOptions is passed only from that level.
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

        public DingshiActivity_.IntentBuilder withSocketDevice(SocketDevice socketDevice) {
            // Stores the device under the same key readIntentExtras looks for, and returns this
            // builder for chaining.
            return super.extra("mSocketDevice", socketDevice);
        }

    }

}
