/*
 * Wires ConfigDeviceActivity to its layout and its launch extras. onCreate makes a private
 * notifier current and runs init_, which registers for view changes, builds settings, copies the
 * extras into fields, requests no title and calls afterInject. It then calls the superclass
 * onCreate, restores the old notifier and sets the layout. Setting the layout fires onViewChanged,
 * which binds views, attaches listeners and ends with afterViews, initAgents and startConfig.
 * ConfigDeviceIntentBuilder writes the same extras into an intent and starts the activity from a
 * context or fragment.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.ui.widget.CircleProgressBar;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfigDeviceActivity_ extends ConfigDeviceActivity implements HasViews, OnViewChangedListener {

    /**
     * Extra keys; injectExtras and the with* methods repeat these literals instead of using the
     * constants, so a key change has to be made in all three places.
     */
    public final static String ALL_SSID_KEY = "allSSID";
    public final static String COMPANY_ID_KEY = "companyId";
    public final static String SCAN_QRCODE_CODE_KEY = "SCAN_QRCODE_CODE";
    public final static String DEVICE_TYPE_KEY = "deviceType";
    public final static String CONFIG_DEVICE_TYPE_KEY = "configDeviceType";
    public final static String CURRENT_NETWORK_ID_KEY = "currentNetworkId";
    public final static String DEVICE_SSID_KEY = "deviceSSID";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be restored once the superclass onCreate has
        // returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_connectdevice);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = ContextHelper.create(this);
        // Extras are copied into fields before the superclass onCreate and before any view exists,
        // so startConfig later sees them.
        injectExtras();
        // The no-title feature has to be requested before setContentView runs at the end of
        // onCreate.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged after the content is attached; each setContentView call rebinds the
        // views and runs startConfig again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ConfigDeviceIntentBuilder createIntentBuilder(Context context) {
        return new ConfigDeviceIntentBuilder(context);
    }

    public static ConfigDeviceIntentBuilder createIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new ConfigDeviceIntentBuilder(fragment);
    }

    public static ConfigDeviceIntentBuilder createIntentBuilder(Fragment fragment) {
        return new ConfigDeviceIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the platform does not call onBackPressed, so the first back key press
        // (repeat count 0) calls it here, and with it the cleanup in
        // ConfigDeviceActivity.onBackPressed.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews holder) {
        // Field names differ from layout ids: ssidText is ssidTV, pwdEdit is pwEdit, startButton
        // is connectStart, and configLayout and waitingLayout are connectConfig and
        // connectWaiting. A missing id leaves the field null.
        this.leftButton = ((ImageButton) holder.findViewById(R.id.left));
        this.titleView = ((TextView) holder.findViewById(R.id.header_title));
        this.headerImage = ((ImageView) holder.findViewById(R.id.header_img));
        this.rightButton = ((TextView) holder.findViewById(R.id.right));
        this.subtitle2View = ((TextView) holder.findViewById(R.id.header_title3));
        this.subtitleView = ((TextView) holder.findViewById(R.id.header_title2));
        this.configLayout = ((LinearLayout) holder.findViewById(R.id.connectConfig));
        this.progressBar = ((CircleProgressBar) holder.findViewById(R.id.connectProgress));
        this.pwdLayout = ((RelativeLayout) holder.findViewById(R.id.pwd_rl));
        this.pwCheckbox = ((CheckBox) holder.findViewById(R.id.pwCheckbox));
        this.ssidSpinner = ((Spinner) holder.findViewById(R.id.ssidSpinner));
        this.pwdEdit = ((EditText) holder.findViewById(R.id.pwEdit));
        this.startButton = ((Button) holder.findViewById(R.id.connectStart));
        this.ssidText = ((TextView) holder.findViewById(R.id.ssidTV));
        this.waitingLayout = ((LinearLayout) holder.findViewById(R.id.connectWaiting));
        // Listeners go only on views that were found in the layout.
        if (titleView != null) {
            titleView.setOnClickListener(new ConfigDeviceTitleClickListener(this));
        }
        if (leftButton != null) {
            leftButton.setOnClickListener(new ConfigDeviceLeftClickListener(this));
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(new ConfigDeviceRightClickListener(this));
        }
        if (startButton != null) {
            startButton.setOnClickListener(new ConfigDeviceConnectClickListener(this));
        }
        if (pwCheckbox != null) {
            pwCheckbox.setOnCheckedChangeListener(new ConfigDeviceCheckedChangeListener(this));
        }
        if (ssidSpinner != null) {
            ssidSpinner.setOnItemSelectedListener(new ConfigDeviceSpinnerListener(this));
        }
        // startConfig runs last, after every view is bound and the extras have been injected.
        afterViews();
        initAgents();
        startConfig();
    }

    private void injectExtras() {
        // With no extras bundle nothing is copied and afterExtras is skipped. A missing key leaves
        // its field as it was, so on first launch configDeviceType stays 1 and currentNetworkId
        // stays 0.
        android.os.Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("allSSID")) {
                allSsid = extras_.getStringArray("allSSID");
            }
            if (extras_.containsKey("companyId")) {
                companyId = extras_.getString("companyId");
            }
            if (extras_.containsKey("SCAN_QRCODE_CODE")) {
                scanQrcodeCode = extras_.getString("SCAN_QRCODE_CODE");
            }
            if (extras_.containsKey("deviceType")) {
                deviceType = extras_.getString("deviceType");
            }
            if (extras_.containsKey("configDeviceType")) {
                configDeviceType = extras_.getInt("configDeviceType");
            }
            if (extras_.containsKey("currentNetworkId")) {
                currentNetworkId = extras_.getInt("currentNetworkId");
            }
            if (extras_.containsKey("deviceSSID")) {
                deviceSsid = extras_.getString("deviceSSID");
            }
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent injects extras again; any key it lacks keeps the value from the earlier
        // intent.
        injectExtras();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent alone leaves getIntent unchanged, so setIntent stores the new intent and
        // injects its extras.
        setIntent(intent);
    }

    public static class ConfigDeviceIntentBuilder
        extends ActivityIntentBuilder<ConfigDeviceIntentBuilder>
    {

        /**
         * The matching constructor sets at most one of these; both stay null when the builder is
         * made from a context.
         */
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public ConfigDeviceIntentBuilder(Context context) {
            super(context, ConfigDeviceActivity_.class);
        }

        public ConfigDeviceIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ConfigDeviceActivity_.class);
            supportFragment = fragment;
        }

        public ConfigDeviceIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ConfigDeviceActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The launch source is chosen in this order: support fragment, platform fragment,
            // activity context, then any other context.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // Launch options on a platform fragment need API 16; older versions drop
                    // lastOptions.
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
         * Each with* method stores one extra under the key injectExtras reads and returns the
         * builder for chaining; e.g. withConfigDeviceType(2) sends startConfig down the
         * single-SSID path.
         */
        public ConfigDeviceIntentBuilder withAllSsid(String[] allSsid) {
            return super.extra("allSSID", allSsid);
        }

        public ConfigDeviceIntentBuilder withCompanyId(String companyId) {
            return super.extra("companyId", companyId);
        }

        public ConfigDeviceIntentBuilder withScanQrcodeCode(String scanQrcodeCode) {
            return super.extra("SCAN_QRCODE_CODE", scanQrcodeCode);
        }

        public ConfigDeviceIntentBuilder withDeviceType(String deviceType) {
            return super.extra("deviceType", deviceType);
        }

        public ConfigDeviceIntentBuilder withConfigDeviceType(int configDeviceType) {
            return super.extra("configDeviceType", configDeviceType);
        }

        public ConfigDeviceIntentBuilder withCurrentNetworkId(int currentNetworkId) {
            return super.extra("currentNetworkId", currentNetworkId);
        }

        public ConfigDeviceIntentBuilder withDeviceSsid(String deviceSsid) {
            return super.extra("deviceSSID", deviceSsid);
        }

    }

}
