/*
 * Concrete subclass that carries out the wiring the annotated SocketHistoryActivity relies on, and
 * it is the class the intent builder actually launches. In onCreate it reads the device extra,
 * then sets the layout. Setting the layout fires onViewChanged, which binds the header and list
 * views, attaches header click listeners and runs the parent's hooks, ending in onComplete. The
 * nested builder puts the device into an intent and starts the activity from a Context, a platform
 * Fragment or a support Fragment.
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
import android.widget.ListView;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.ui.widget.PullToRefreshView;

import org.androidannotations.api.SdkVersionHelper;

public final class SocketHistoryActivity_ extends SocketHistoryActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Intent extra key for the device; socketDevice() in the builder writes the same literal, and
     * readIntentExtras reads it.
     */
    public static final String EXTRA_SOCKET_DEVICE = "mSocketDevice";
    /**
     * Holds the listeners registered during init_ and calls their onViewChanged each time content
     * is set.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one so the registration in init_ lands on it;
        // the previous notifier is put back once super.onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Runs before super.onCreate so the device field is filled and the window feature is
        // requested before any content view exists, which Android requires for
        // requestWindowFeature.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, which triggers onViewChanged and with it the parent's
        // onComplete.
        setContentView(R.layout.activity_sockethistory);
    }

    private void init_(Bundle savedInstanceState) {
        // The cast registers this activity as the listener that the notifier will call with itself
        // once the layout is set.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        this.settings = ContextHelper.create(this);
        readIntentExtras();
        requestWindowFeature(1);
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so views are re-bound whichever form sets the
        // content.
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

    public static SocketHistoryActivity_.SocketHistoryIntentBuilder intent(Context context) {
        return new SocketHistoryActivity_.SocketHistoryIntentBuilder(context);
    }

    public static SocketHistoryActivity_.SocketHistoryIntentBuilder intent(Fragment fragment) {
        return new SocketHistoryActivity_.SocketHistoryIntentBuilder(fragment);
    }

    public static SocketHistoryActivity_.SocketHistoryIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new SocketHistoryActivity_.SocketHistoryIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platform levels below 5, a first, non-repeated back press calls onBackPressed
        // directly; the event is still passed on to super afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Views absent from the layout come back null; only the three clickable header views are
        // null-checked before listeners are attached.
        subtitleView = ((TextView) hasViews.findViewById(R.id.header_title2));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        titleView = ((TextView) hasViews.findViewById(R.id.header_title));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        rightButton = ((TextView) hasViews.findViewById(R.id.right));
        subtitle2View = ((TextView) hasViews.findViewById(R.id.header_title3));
        historyListPullView = ((PullToRefreshView) hasViews.findViewById(R.id.historyListPullView));
        historyListView = ((ListView) hasViews.findViewById(R.id.historyListView));
        if(titleView != null) {
            titleView.setOnClickListener(new SocketHistoryTitleClickListener(this));
        }
        if(leftButton != null) {
            leftButton.setOnClickListener(new SocketHistoryLeftClickListener(this));
        }
        if(rightButton != null) {
            rightButton.setOnClickListener(new SocketHistoryRightClickListener(this));
        }
        // Order matters: agents and the base setup run first, so onComplete finds bound views and
        // can start its request.
        initAgents();
        afterViews();
        onComplete();
    }

    /**
     * The device is assigned only when the key is present, otherwise the field keeps its earlier
     * value; afterExtras runs whenever any extras bundle exists.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_SOCKET_DEVICE)) {
                mSocketDevice = ((SocketDevice)extras_.getSerializable(EXTRA_SOCKET_DEVICE));
            }
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading here makes a new intent delivered through onNewIntent replace mSocketDevice.
        readIntentExtras();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Remembers which kind of fragment, if any, launched it so startForResult can return the
     * result to that fragment.
     */
    public static class SocketHistoryIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<SocketHistoryIntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public SocketHistoryIntentBuilder(Context context) {
            super(context, SocketHistoryActivity_.class);
        }

        public SocketHistoryIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), SocketHistoryActivity_.class);
            this.fragment = fragment;
        }

        public SocketHistoryIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SocketHistoryActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Picks the launcher in order: support fragment, platform fragment (with options from SDK
         * 16), an Activity context through ActivityCompat. Any other context just calls
         * startActivity, and then no result is delivered.
         */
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
         * Stores the device under the key that readIntentExtras looks for.
         */
        public SocketHistoryActivity_.SocketHistoryIntentBuilder socketDevice(SocketDevice socketDevice) {
            return super.extra("mSocketDevice", socketDevice);
        }

    }

}
