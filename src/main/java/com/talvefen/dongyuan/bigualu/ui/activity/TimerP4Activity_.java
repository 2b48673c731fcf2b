/*
 * Subclass of TimerP4Activity that wires its lifecycle for AndroidAnnotations. onCreate runs init_
 * (context helper, socket device from the intent, no-title window, afterInjection) before the base
 * onCreate, then inflates activity_timer_p4. Each setContentView overload fires viewNotifier,
 * whose onViewChanged binds the header, week and timer views, attaches click listeners, and then
 * runs initServices, afterViews, getDeviceInfo and initViews in that order. setIntent and
 * onNewIntent reload the device extra when a new intent arrives. The nested IntentBuilder builds
 * launch intents carrying the device and starts this screen from a context, a fragment or a
 * support fragment.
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
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimerP4Activity_
    extends TimerP4Activity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key read by loadSocketDevice; withSocketDevice writes the same literal, so the two
     * must change together.
     */
    public final static String EXTRA_SOCKET_DEVICE = "mSocketDevice";
    /**
     * Notifier owned by this activity: it is the current notifier while init_ registers this
     * listener, and it is fired after each setContentView to run onViewChanged.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    /**
     * Each factory returns a fresh IntentBuilder bound to its caller, and that caller decides how
     * startForResult dispatches.
     */
    public static TimerP4Activity_.IntentBuilder intentBuilder(Context context) {
        return new TimerP4Activity_.IntentBuilder(context);
    }

    public static TimerP4Activity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new TimerP4Activity_.IntentBuilder(fragment);
    }

    /**
     * Support-library fragment variant; startForResult checks the support fragment first, so the
     * result goes back to it.
     */
    public static TimerP4Activity_.IntentBuilder intentBuilder2(android.support.v4.app.Fragment supportFragment) {
        return new TimerP4Activity_.IntentBuilder(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewNotifier becomes the current notifier before init_, so the registration inside init_
        // lands on it; the previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        // init_ runs before the base onCreate, so the helper, the device extra and the no-title
        // feature are already set when the superclass code runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating goes through the overridden setContentView, which fires viewNotifier and so
        // onViewChanged; view fields stay null until this call.
        setContentView(R.layout.activity_timer_p4);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which is viewNotifier because onCreate
        // swapped it in just before.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injector = ContextHelper.create(this);
        loadSocketDevice();
        // Window features must be requested before any content is added, so this has to come
        // before setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInjection();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each of the three overloads notifies only after the base call, so onViewChanged sees the
        // inflated hierarchy.
        super.setContentView(layoutResID);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 (ECLAIR) the platform did not route BACK to onBackPressed, so a
        // first, non-repeated BACK press is forwarded by hand; the event still goes on to
        // super.onKeyDown.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the layout; the casts assume the
        // declared widget types.
        headerThirdTitle = ((TextView) hasViews.findViewById(R.id.header_title3));
        headerTitle = ((TextView) hasViews.findViewById(R.id.header_title));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        rightText = ((TextView) hasViews.findViewById(R.id.right));
        headerSubtitle = ((TextView) hasViews.findViewById(R.id.header_title2));
        btnWeek2 = ((Button) hasViews.findViewById(R.id.btnWeek2));
        btnWeek3 = ((Button) hasViews.findViewById(R.id.btnWeek3));
        btnTimerCancel = ((Button) hasViews.findViewById(R.id.btnTimerCancel));
        btnWeek4 = ((Button) hasViews.findViewById(R.id.btnWeek4));
        btnTimerSave = ((Button) hasViews.findViewById(R.id.btnTimerSave));
        btnWeek5 = ((Button) hasViews.findViewById(R.id.btnWeek5));
        btnWeek6 = ((Button) hasViews.findViewById(R.id.btnWeek6));
        timerList = ((ListView) hasViews.findViewById(R.id.lstTimerP4));
        btnWeek1 = ((Button) hasViews.findViewById(R.id.btnWeek1));
        btnWeek7 = ((Button) hasViews.findViewById(R.id.btnWeek7));
        {
            // A listener is attached only when the view was found, so a missing id leaves that
            // control inert instead of throwing.
            View view = ((View) headerTitle);
            if (view!= null) {
                view.setOnClickListener(new TimerP4TitleClickListener(this));
            }
        }
        {
            View view = ((View) rightText);
            if (view!= null) {
                view.setOnClickListener(new TimerP4RightClickListener(this));
            }
        }
        {
            View view = ((View) leftButton);
            if (view!= null) {
                view.setOnClickListener(new TimerP4LeftClickListener(this));
            }
        }
        {
            View view = ((View) btnTimerSave);
            if (view!= null) {
                view.setOnClickListener(new TimerP4SaveClickListener(this));
            }
        }
        {
            View view = ((View) btnTimerCancel);
            if (view!= null) {
                view.setOnClickListener(new TimerP4CancelClickListener(this));
            }
        }
        {
            // The auto, add and delete buttons are not kept in fields; they are looked up only to
            // attach their listeners.
            View view = hasViews.findViewById(R.id.btnTimerAuto);
            if (view!= null) {
                view.setOnClickListener(new TimerP4AutoClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btnTimerAdd);
            if (view!= null) {
                view.setOnClickListener(new TimerP4AddClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btnTimerDel);
            if (view!= null) {
                view.setOnClickListener(new TimerP4DelClickListener(this));
            }
        }
        {
            View view = ((View) btnWeek1);
            if (view!= null) {
                view.setOnClickListener(new TimerP4Week1ClickListener(this));
            }
        }
        {
            View view = ((View) btnWeek2);
            if (view!= null) {
                view.setOnClickListener(new TimerP4Week2ClickListener(this));
            }
        }
        {
            View view = ((View) btnWeek3);
            if (view!= null) {
                view.setOnClickListener(new TimerP4Week3ClickListener(this));
            }
        }
        {
            View view = ((View) btnWeek4);
            if (view!= null) {
                view.setOnClickListener(new TimerP4Week4ClickListener(this));
            }
        }
        {
            View view = ((View) btnWeek5);
            if (view!= null) {
                view.setOnClickListener(new TimerP4Week5ClickListener(this));
            }
        }
        {
            View view = ((View) btnWeek6);
            if (view!= null) {
                view.setOnClickListener(new TimerP4Week6ClickListener(this));
            }
        }
        {
            View view = ((View) btnWeek7);
            if (view!= null) {
                view.setOnClickListener(new TimerP4Week7ClickListener(this));
            }
        }
        // These hooks run after every field and listener is set, in a fixed order: services,
        // afterViews, device info, then initViews.
        initServices();
        afterViews();
        getDeviceInfo();
        initViews();
    }

    private void loadSocketDevice() {
        // Example: an intent with no extras skips both the device read and afterExtras; a bundle
        // without the key still calls afterExtras but leaves device unchanged.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_SOCKET_DEVICE)) {
                // The cast requires the extra to be a SocketDevice; any other Serializable under
                // this key throws ClassCastException.
                device = ((SocketDevice)(extras_.getSerializable(EXTRA_SOCKET_DEVICE)));
            }
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading extras on every setIntent keeps device in step with the newest intent.
        loadSocketDevice();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Going through setIntent makes a reused instance reload the device extra from the new
        // intent.
        setIntent(intent);
    }

    /**
     * Builds the explicit intent for this screen; at most one of fragment and supportFragment is
     * set, and that one decides who receives the result.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<TimerP4Activity_ .IntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, TimerP4Activity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // fragment.getActivity() becomes the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), TimerP4Activity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), TimerP4Activity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Dispatch order: support fragment, then framework fragment, then an Activity context,
            // then any other context; lastOptions go only to calls that take them, with the
            // framework fragment needing JELLY_BEAN (API 16).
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
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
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
         * Stores the device under the key that loadSocketDevice reads and returns this builder for
         * chaining.
         */
        public TimerP4Activity_ .IntentBuilder withSocketDevice(SocketDevice socketDevice) {
            return super.extra("mSocketDevice", socketDevice);
        }

    }

}
