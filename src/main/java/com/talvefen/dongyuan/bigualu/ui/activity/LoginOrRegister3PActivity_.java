/*
 * Extends LoginOrRegister3PActivity to fill its extra fields and bind its layout. In onCreate,
 * init_ reads openId, accessToken, registered and thirdPartyId from the intent, hides the title
 * and calls afterInject, all before the parent's onCreate. setContentView then triggers
 * onViewChanged, which binds the header and form views, hooks the header and OK buttons, and calls
 * initAgents, afterViews and onComplete. The nested IntentBuilder_ writes the same four keys into
 * the launch intent and starts the activity for a result from a context, a framework fragment or a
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginOrRegister3PActivity_
    extends LoginOrRegister3PActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by processIntentExtras and the builder setters; a value reaches its
     * field only when both sides use the same key.
     */
    public final static String OPEN_ID_EXTRA = "openId";
    public final static String ACCESS_TOKEN_EXTRA = "accessToken";
    public final static String REGISTERED_EXTRA = "registered";
    public final static String THIRD_PARTY_ID_EXTRA = "thirdPartyId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier while init_ and the parent's onCreate run, and keeps
        // the old one so it can be restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; the overloads below still notify
        // onViewChangedNotifier_, so onViewChanged fires.
        setContentView(R.layout.activity_3p_loginregister);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = com.talvefen.dongyuan.bigualu.util.ContextHelper.create(this);
        // Extras are read before afterInject and before the parent's onCreate, so registered,
        // openId and the other fields already hold the intent's values there and later in
        // onComplete.
        processIntentExtras();
        // Must come before any content view is set, which the later setContentView in onCreate
        // respects.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static LoginOrRegister3PActivity_.IntentBuilder_ getIntentBuilder(Context context) {
        return new LoginOrRegister3PActivity_.IntentBuilder_(context);
    }

    public static LoginOrRegister3PActivity_.IntentBuilder_ getIntentBuilder(android.app.Fragment fragment) {
        return new LoginOrRegister3PActivity_.IntentBuilder_(fragment);
    }

    public static LoginOrRegister3PActivity_.IntentBuilder_ getIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new LoginOrRegister3PActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled manually only below SDK level 5, and only on the first non-repeated
        // event; super still receives the key.
        if ((SdkVersionHelper.getSdkInt() <(5))&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        subtitleView = ((TextView) hasViews.findViewById(R.id.header_title2));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        titleView = ((TextView) hasViews.findViewById(R.id.header_title));
        rightButton = ((TextView) hasViews.findViewById(R.id.right));
        subtitle2View = ((TextView) hasViews.findViewById(R.id.header_title3));
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        // The layout uses ids with a 3p suffix for the form; okButton is the same ok3p view that
        // gets the OK click listener below.
        userNameLayout = ((RelativeLayout) hasViews.findViewById(R.id.userName3pLayout));
        okButton = ((Button) hasViews.findViewById(R.id.ok3p));
        userNameEdit = ((EditText) hasViews.findViewById(R.id.userName3p));
        passwordEdit = ((EditText) hasViews.findViewById(R.id.passwd3p));
        {
            View view = hasViews.findViewById(R.id.right);
            if (view!= null) {
                view.setOnClickListener(new LoginOrRegister3PActivityRightClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.header_title);
            if (view!= null) {
                view.setOnClickListener(new LoginOrRegister3PActivityTitleClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.left);
            if (view!= null) {
                view.setOnClickListener(new LoginOrRegister3PActivityLeftClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.ok3p);
            if (view!= null) {
                view.setOnClickListener(new LoginOrRegister3PActivityOkClickListener(this));
            }
        }
        // Called only after every view field and listener is bound, so onComplete can safely use
        // userNameLayout.
        initAgents();
        afterViews();
        onComplete();
    }

    /**
     * Only keys that are present overwrite their fields. A missing key keeps the current value:
     * false, 0 or null on first creation, or the previous intent's value after setIntent. For
     * example, an intent carrying only openId leaves registered false, so the bind flow is used.
     * afterExtras runs only when a bundle exists.
     */
    private void processIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras!= null) {
            if (extras.containsKey(OPEN_ID_EXTRA)) {
                openId = extras.getString(OPEN_ID_EXTRA);
            }
            if (extras.containsKey(ACCESS_TOKEN_EXTRA)) {
                accessToken = extras.getString(ACCESS_TOKEN_EXTRA);
            }
            if (extras.containsKey(REGISTERED_EXTRA)) {
                registered = extras.getBoolean(REGISTERED_EXTRA);
            }
            if (extras.containsKey(THIRD_PARTY_ID_EXTRA)) {
                thirdPartyId = extras.getInt(THIRD_PARTY_ID_EXTRA);
            }
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent is processed the same way, so its extras replace matching fields and
        // afterExtras runs again.
        processIntentExtras();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passing the intent to setIntent is what gets its extras read into the fields.
        setIntent(intent);
    }

    /**
     * Builds the launch intent for LoginOrRegister3PActivity_. It remembers whether it was created
     * from a context, a framework fragment or a support fragment, so results go back to that
     * caller.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<LoginOrRegister3PActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, LoginOrRegister3PActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), LoginOrRegister3PActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LoginOrRegister3PActivity_.class);
            supportFragment = fragment;
        }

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
         * Each setter stores its value under the matching key and returns the builder for
         * chaining, e.g.
         * getIntentBuilder(ctx).openId(id).registered(true).thirdPartyId(n).startForResult(code).
         */
        public LoginOrRegister3PActivity_.IntentBuilder_ openId(String openId) {
            return super.extra(OPEN_ID_EXTRA, openId);
        }

        public LoginOrRegister3PActivity_.IntentBuilder_ accessToken(String accessToken) {
            return super.extra(ACCESS_TOKEN_EXTRA, accessToken);
        }

        public LoginOrRegister3PActivity_.IntentBuilder_ registered(boolean registered) {
            return super.extra(REGISTERED_EXTRA, registered);
        }

        public LoginOrRegister3PActivity_.IntentBuilder_ thirdPartyId(int thirdPartyId) {
            return super.extra(THIRD_PARTY_ID_EXTRA, thirdPartyId);
        }

    }

}
