/*
 * Extends LoginActivity to bind the login layout and wire its views. onCreate makes this
 * instance's OnViewChangedNotifier the current one and runs init_ before the parent's onCreate.
 * init_ registers this activity as a view listener, creates settings, hides the title, calls
 * afterInject and checks the intent's extras. The previous notifier is then restored and the
 * content view is set. Each setContentView overload notifies this activity, so onViewChanged looks
 * up the header and form views, attaches click and text listeners, then calls initAgents,
 * afterViews and onComplete in that order. The nested IntentBuilder_ launches this class from a
 * context, a framework fragment or a support fragment.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_
    extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. It is the current notifier while init_ and the parent's onCreate run,
     * so the registration in init_ lands here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current before, so it can be put back
        // once super.onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call comes after the previous notifier is restored, yet onViewChanged still runs,
        // because the setContentView overloads notify onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_login);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = com.talvefen.dongyuan.bigualu.util.ContextHelper.create(this);
        // Android requires window features to be requested before any content view is set. init_
        // runs ahead of the setContentView call in onCreate, which satisfies that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInject();
        // afterExtras runs only when the launching intent carries an extras bundle; with no bundle
        // nothing happens.
        restoreSavedAccount();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change runs onViewChanged again, so the view fields and listeners are
        // rebound to the new hierarchy.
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

    public static LoginActivity_.IntentBuilder_ getIntentBuilder(Context context) {
        return new LoginActivity_.IntentBuilder_(context);
    }

    public static LoginActivity_.IntentBuilder_ getIntentBuilder(android.app.Fragment fragment) {
        return new LoginActivity_.IntentBuilder_(fragment);
    }

    public static LoginActivity_.IntentBuilder_ getIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new LoginActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by hand only below SDK level 5, and only for the first, non-repeated key
        // event; newer levels call onBackPressed themselves. The event is passed to super in every
        // case.
        if ((SdkVersionHelper.getSdkInt() <(5))&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields come straight from findViewById and are null when the layout lacks the id.
        // The listener blocks below check for null before use.
        headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
        rightButton = ((TextView) hasViews.findViewById(R.id.right));
        leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
        titleView = ((TextView) hasViews.findViewById(R.id.header_title));
        subtitleView = ((TextView) hasViews.findViewById(R.id.header_title2));
        subtitle2View = ((TextView) hasViews.findViewById(R.id.header_title3));
        areaCodeView = ((TextView) hasViews.findViewById(R.id.areaCodeTV));
        loginTypeView = ((TextView) hasViews.findViewById(R.id.show_forget_password_btn));
        passwordInput = ((EditText) hasViews.findViewById(R.id.pwEdit));
        userNameInput = ((EditText) hasViews.findViewById(R.id.usernameEdit));
        // The area code view and the show_forget_password_btn view each get their own instance of
        // the same listener type.
        if (areaCodeView!= null) areaCodeView.setOnClickListener(new LoginActivityViewClickListener(this));
        {
            View view = hasViews.findViewById(R.id.left);
            if (view!= null) {
                view.setOnClickListener(new LoginActivityLeftClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.header_title);
            if (view!= null) {
                view.setOnClickListener(new LoginActivityTitleClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.right);
            if (view!= null) {
                view.setOnClickListener(new LoginActivityRightClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.show_forget_password_btn);
            if (view!= null) {
                view.setOnClickListener(new LoginActivityViewClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_login_phone_or_email);
            if (view!= null) {
                view.setOnClickListener(new LoginActivityLoginClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_new_user);
            if (view!= null) {
                view.setOnClickListener(new LoginActivityNewUserClickListener(this));
            }
        }
        {
            // The username field is fetched as a TextView only to add the text watcher; an
            // EditText is a TextView, so the cast holds.
            TextView view = ((TextView) hasViews.findViewById(R.id.usernameEdit));
            if (view!= null) {
                view.addTextChangedListener(new LoginActivityTextWatcher(this));
            }
        }
        // These hooks run after every field and listener above is set, so they can rely on the
        // bound views.
        initAgents();
        afterViews();
        onComplete();
    }

    private void restoreSavedAccount() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!= null) {
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-running the extras check means a replacement intent that carries extras triggers
        // afterExtras again.
        restoreSavedAccount();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwarding to setIntent makes getIntent return the new intent and re-checks its extras.
        setIntent(intent);
    }

    /**
     * Builds the launch intent for LoginActivity_ and remembers which kind of caller created it,
     * so startForResult can route the result back to that caller.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<LoginActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, depending on the constructor used; both stay
         * null for the Context constructor.
         */
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, LoginActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity supplies the context, so the fragment has to be attached
            // when the builder is made.
            super(fragment.getActivity(), LoginActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LoginActivity_.class);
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

    }

}
