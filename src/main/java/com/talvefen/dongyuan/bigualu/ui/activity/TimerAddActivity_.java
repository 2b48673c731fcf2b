/*
 * Subclass that carries out TimerAddActivity's AndroidAnnotations markers: extra injection, view
 * lookup, click listeners and the call to setupViews. onCreate installs its own view notifier
 * while init_ runs, so the registration made there lands on viewNotifier_, then restores the
 * previous one. The later setContentView fires notifyViewChanged, which calls onViewChanged. This
 * fixes the order: the SocketDevice extra is injected before the layout is set, and views are
 * bound before getDeviceInfo, initServices, afterViews and setupViews run. IntentBuilder builds
 * the launching intent and carries the device under the same extra key.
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

public final class TimerAddActivity_
    extends TimerAddActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key under which the launching intent carries the SocketDevice; withSocketDevice writes the
     * same literal.
     */
    public static final String SOCKET_DEVICE_EXTRA = "mSocketDevice";
    private final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier must be viewNotifier_ while init_ and super.onCreate run, so this
        // activity's listener registration goes to it; the previous notifier is put back right
        // after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged through the override below, and by this point
        // device has already been read from the extras.
        setContentView(R.layout.activity_timer_add);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injector = ContextHelper.create(this);
        injectExtras_();
        // Window features must be requested before any content view is set, so this call sits in
        // init_ ahead of setContentView.
        requestWindowFeature(1);
        afterInjection();
    }

    /**
     * Every setContentView variant notifies, so each layout change rebinds the views and runs
     * setupViews again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier_.notifyViewChanged(this);
    }

    public static TimerAddActivity_ .IntentBuilder intent(Context context) {
        return new TimerAddActivity_ .IntentBuilder(context);
    }

    public static TimerAddActivity_ .IntentBuilder intent(Fragment fragment) {
        return new TimerAddActivity_ .IntentBuilder(fragment);
    }

    public static TimerAddActivity_ .IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new TimerAddActivity_ .IntentBuilder(supportFragment);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below API level 5 is the first back press turned into onBackPressed here; the key
        // event still goes on to super in every case.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The header fields belong to the base activity and the rest to TimerAddActivity.
        // timePicker is looked up by id timerPicker and startTimeText by txtStartTime; a missing
        // id gives null, and the null checks below then skip that listener.
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        headerTitle = ((TextView) hasViews.findViewById(R.id.header_title));
        rightText = ((TextView) hasViews.findViewById(R.id.right));
        headerSubtitle = ((TextView) hasViews.findViewById(R.id.header_title2));
        headerThirdTitle = ((TextView) hasViews.findViewById(R.id.header_title3));
        startTimeText = ((TextView) hasViews.findViewById(R.id.txtStartTime));
        timePicker = ((SNNumberPicker) hasViews.findViewById(R.id.timerPicker));
        cancelButton = ((Button) hasViews.findViewById(R.id.btnCancel));
        tempPicker = ((SNNumberPicker) hasViews.findViewById(R.id.tempPicker));
        sureButton = ((Button) hasViews.findViewById(R.id.btnSure));
        if (rightText!= null) {
            rightText.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TimerAddActivity_.this.onRightClicked(view);
                }

            });
        }
        if (headerTitle!= null) {
            headerTitle.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TimerAddActivity_.this.onTitleClicked();
                }

            });
        }
        if (leftButton!= null) {
            leftButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TimerAddActivity_.this.onLeftClicked();
                }

            });
        }
        // Both buttons go to onButtonClick, which branches on the view id.
        if (sureButton!= null) {
            sureButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TimerAddActivity_.this.onButtonClick(view);
                }

            });
        }
        if (cancelButton!= null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TimerAddActivity_.this.onButtonClick(view);
                }

            });
        }
        // Runs only after every view is bound, because setupViews uses the pickers and the device;
        // setupViews also calls getDeviceInfo again itself.
        getDeviceInfo();
        initServices();
        afterViews();
        setupViews();
    }

    /**
     * afterExtras runs only when the intent has an extras bundle, and device is left unchanged
     * when the key is absent.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(SOCKET_DEVICE_EXTRA)) {
                device = ((SocketDevice) extras_.getSerializable(SOCKET_DEVICE_EXTRA));
            }
            afterExtras();
        }
    }

    /**
     * Replacing the intent re-reads the extras, so onNewIntent, which goes through here, refreshes
     * device without rebinding views.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Holds at most one of the two fragment kinds; startForResult prefers a support fragment, then
     * a framework fragment, then the context.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<TimerAddActivity_.IntentBuilder>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder(Context context) {
            super(context, TimerAddActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), TimerAddActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TimerAddActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    // Launch options are passed only from API 16 on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // On the non-Activity path below, requestCode is not used and the activity is
                    // only started.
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

        public TimerAddActivity_ .IntentBuilder withSocketDevice(SocketDevice socketDevice) {
            return super.extra("mSocketDevice", socketDevice);
        }

    }

}
