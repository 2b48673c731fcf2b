/*
 * Subclass of MainActivity that carries its AndroidAnnotations wiring. onCreate registers the
 * instance on a private OnViewChangedNotifier, runs injection and reads the launch extras, then
 * sets the main layout. Setting any content view fires onViewChanged, which binds the header,
 * device list, pull-to-refresh and sliding-menu views into inherited fields, attaches click
 * listeners and then calls the parent's setup hooks. Launch intents come from the nested builder,
 * which can carry a SocketDevice under the extra key that readExtras decodes. Intents delivered
 * later through onNewIntent are decoded the same way.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.ui.widget.CircleImageView_SDK;
import com.talvefen.dongyuan.bigualu.ui.widget.SlidingMenu;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.ui.widget.PullToRefreshView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends MainActivity implements HasViews, OnViewChangedListener {

    /**
     * Key for the SocketDevice extra; readExtras and withSocketDevice use the same literal string,
     * so all three must change together.
     */
    public static final String EXTRA_SOCKET_DEVICE = "mSocketDevice";
    /**
     * Notifier owned by this instance; onViewChanged is reached through it because init_ registers
     * this activity while it is the current notifier.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing viewNotifier as the current static notifier makes the registration inside
        // init_ land on it; the previous notifier is put back right after super.onCreate, leaving
        // the static slot as it was found.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // init_ runs before super.onCreate so requestWindowFeature is called before any content
        // view exists, as Android requires.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged through the override below, which binds the
        // view fields and runs the view hooks.
        setContentView(R.layout.activity_main);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injector = ContextHelper.create(this);
        readExtras();
        // Extras are read before afterInjection, so that hook already sees device when the launch
        // intent carried one.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInjection();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView lets the lookups in onViewChanged find the new
        // hierarchy; a second call rebinds every field and re-runs all the hooks.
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

    public static MainActivity_.MainActivityBuilder intentBuilder(Context context) {
        return new MainActivity_.MainActivityBuilder(context);
    }

    /**
     * The fragment variants keep the fragment so startForResult launches through it and the result
     * goes back to that fragment.
     */
    public static MainActivity_.MainActivityBuilder intentBuilder(Fragment fragment) {
        return new MainActivity_.MainActivityBuilder(fragment);
    }

    public static MainActivity_.MainActivityBuilder supportIntentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new MainActivity_.MainActivityBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        // Before API 5 the framework had no back-key dispatch to onBackPressed, so only the
        // initial BACK down event (repeat count 0) is forwarded by hand; the event still goes to
        // super afterwards.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        headerThirdTitle = ((TextView) hasViews.findViewById(R.id.header_title3));
        headerSubtitle = ((TextView) hasViews.findViewById(R.id.header_title2));
        rightText = ((TextView) hasViews.findViewById(R.id.right));
        headerTitle = ((TextView) hasViews.findViewById(R.id.header_title));
        deviceListView = ((ListView) hasViews.findViewById(R.id.deviceListView));
        emptyRefreshView = ((PullToRefreshView) hasViews.findViewById(R.id.deviceListPullView2));
        contentLayout = ((RelativeLayout) hasViews.findViewById(R.id.menuAddDeviceListHeader));
        avatarView = ((CircleImageView_SDK) hasViews.findViewById(R.id.menuUserAvatar));
        nicknameView = ((TextView) hasViews.findViewById(R.id.menuUserNickname));
        deviceRefreshView = ((PullToRefreshView) hasViews.findViewById(R.id.deviceListPullView));
        slidingMenu = ((SlidingMenu) hasViews.findViewById(R.id.mainSlidingMenu));
        // findViewById returns null when the layout lacks an id, so each listener is attached only
        // after a null check.
        if (rightText != null) {
            rightText.setOnClickListener(new MainActivityRightClickListener(this));
        }
        if (leftButton != null) {
            leftButton.setOnClickListener(new MainActivityLeftClickListener(this));
        }
        if (headerTitle != null) {
            headerTitle.setOnClickListener(new MainActivityTitleClickListener(this));
        }
        // Menu entries are looked up as plain Views and not kept in fields; each gets its own
        // listener holding this activity.
        View view_menuUserManager = hasViews.findViewById(R.id.menuUserManager);
        if (view_menuUserManager != null) {
            view_menuUserManager.setOnClickListener(new MainActivityMenuUserManagerClickListener(this));
        }
        View view_menuUserMyDevice = hasViews.findViewById(R.id.menuUserMyDevice);
        if (view_menuUserMyDevice != null) {
            view_menuUserMyDevice.setOnClickListener(new MainActivityMenuUserMyDeviceClickListener(this));
        }
        View view_menuOperation = hasViews.findViewById(R.id.menuOperation);
        if (view_menuOperation != null) {
            view_menuOperation.setOnClickListener(new MainActivityMenuOperationClickListener(this));
        }
        View view_menuFault = hasViews.findViewById(R.id.menuFault);
        if (view_menuFault != null) {
            view_menuFault.setOnClickListener(new MainActivityMenuFaultClickListener(this));
        }
        View view_menuSettingMaintain = hasViews.findViewById(R.id.menuSettingMaintain);
        if (view_menuSettingMaintain != null) {
            view_menuSettingMaintain.setOnClickListener(new MainActivityMenuSettingMaintainClickListener(this));
        }
        View view_menuSettingNotice = hasViews.findViewById(R.id.menuSettingNotice);
        if (view_menuSettingNotice != null) {
            view_menuSettingNotice.setOnClickListener(new MainActivityMenuSettingNoticeClickListener(this));
        }
        View view_menuFeedBack = hasViews.findViewById(R.id.menuFeedBack);
        if (view_menuFeedBack != null) {
            view_menuFeedBack.setOnClickListener(new MainActivityMenuFeedBackClickListener(this));
        }
        View view_menuAbout = hasViews.findViewById(R.id.menuAbout);
        if (view_menuAbout != null) {
            view_menuAbout.setOnClickListener(new MainActivityMenuAboutClickListener(this));
        }
        View view_menuLogout = hasViews.findViewById(R.id.menuLogout);
        if (view_menuLogout != null) {
            view_menuLogout.setOnClickListener(new MainActivityMenuLogoutClickListener(this));
        }
        // The hooks run only after every field above is assigned and every listener attached, in
        // this fixed order: afterViews, getDeviceInfo, initServices, initViews.
        afterViews();
        getDeviceInfo();
        initServices();
        initViews();
    }

    private void readExtras() {
        // getExtras returns null when the intent carries no extras; then neither device nor
        // afterExtras is touched.
        final Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Extras without this key leave device at its previous value, yet afterExtras still
            // runs.
            if (extras_.containsKey("mSocketDevice")) {
                // The cast throws ClassCastException if a different Serializable type is stored
                // under this key.
                device = ((SocketDevice) extras_.getSerializable("mSocketDevice"));
            }
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Routing through setIntent makes getIntent() return the new intent and re-reads its
        // extras into device.
        setIntent(intent);
    }

    /**
     * Builder holding either a plain Context or the fragment it was made from; startForResult
     * picks the launcher from whichever is set.
     */
    public static class MainActivityBuilder
            extends ActivityIntentBuilder<MainActivity_.MainActivityBuilder> {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public MainActivityBuilder(Context context) {
            super(context, MainActivity_.class);
        }

        public MainActivityBuilder(Fragment fragment) {
            // getActivity() returns null for a detached fragment, so create the builder only while
            // the fragment is attached.
            super(fragment.getActivity(), MainActivity_.class);
            this.fragment = fragment;
        }

        public MainActivityBuilder(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), MainActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Only the first non-null target launches: the support fragment (without lastOptions),
            // then the framework fragment, then the context.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment!= null) {
                // Fragment's options overload exists only from API 16, so older devices drop
                // lastOptions.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else {
                // A non-Activity context cannot receive a result, so this branch starts the
                // activity with no request code.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }

        /**
         * Stores the device under the key readExtras decodes and returns the builder for chaining.
         */
        public MainActivityBuilder withSocketDevice(SocketDevice device) {
            return super.extra("mSocketDevice", device);
        }
    }
}
