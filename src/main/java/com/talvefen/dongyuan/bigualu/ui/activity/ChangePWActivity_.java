/*
 * Wires ChangePWActivity to its layout and its launch intent. onCreate makes a private notifier
 * current and runs init_, which registers for view changes, builds settings, requests no title,
 * calls afterInject and runs the extras step. It then calls the superclass onCreate, restores the
 * old notifier and sets the layout. Setting the layout fires onViewChanged, which binds the view
 * fields, attaches listeners and ends with afterViews, initAgents and onComplete.
 * ChangePwIntentBuilder starts the activity from a context, a support fragment or a platform
 * fragment.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangePWActivity_ extends ChangePWActivity implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this activity; setContentView fires it, and through it onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, so it can be put back once
        // the superclass onCreate has returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so view binding and afterViews always come after injection, the
        // extras step and the superclass onCreate.
        setContentView(R.layout.activity_change_pw);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just made this
        // activity's own.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        settings = ContextHelper.create(this);
        // The no-title feature has to be requested before any content view is set, which is why it
        // runs here, ahead of setContentView in onCreate.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        afterInject();
        submitPasswordChange();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the superclass has attached the content lets findViewById in
        // onViewChanged see the new views; a second setContentView call rebinds every field and
        // runs afterViews again.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static ChangePwIntentBuilder createIntentBuilder(Context context) {
        return new ChangePwIntentBuilder(context);
    }

    public static ChangePwIntentBuilder createIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new ChangePwIntentBuilder(fragment);
    }

    public static ChangePwIntentBuilder createIntentBuilder(Fragment fragment) {
        return new ChangePwIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed exists in the platform only from API 5, so on older devices the first
        // press of the back key (repeat count 0) calls it directly; the event still goes on to the
        // superclass.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews holder) {
        // A lookup returns null when the layout has no view with that id, so these fields can be
        // null; the listeners below are attached only to views that were found.
        this.rightButton = ((TextView) holder.findViewById(R.id.right));
        this.headerImage = ((ImageView) holder.findViewById(R.id.header_img));
        this.subtitleView = ((TextView) holder.findViewById(R.id.header_title2));
        this.leftButton = ((ImageButton) holder.findViewById(R.id.left));
        this.subtitle2View = ((TextView) holder.findViewById(R.id.header_title3));
        this.titleView = ((TextView) holder.findViewById(R.id.header_title));
        this.oldPasswordEdit = ((EditText) holder.findViewById(R.id.oldEdittext));
        this.newPasswordEdit = ((EditText) holder.findViewById(R.id.passwdEdittext));
        this.confirmPasswordLayout = ((LinearLayout) holder.findViewById(R.id.confim_ly));
        this.confirmPasswordEdit = ((EditText) holder.findViewById(R.id.confirmPasswdEdittext));
        this.passwordLayout = ((LinearLayout) holder.findViewById(R.id.new_ly));
        this.oldPasswordLayout = ((LinearLayout) holder.findViewById(R.id.old_ly));
        if (titleView != null) {
            titleView.setOnClickListener(new ChangePWTitleClickListener(this));
        }
        if (leftButton != null) {
            leftButton.setOnClickListener(new ChangePWLeftClickListener(this));
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(new ChangePWRightClickListener(this));
        }
        // The cancel and submit buttons are not kept in fields; only their click listeners refer
        // back to the activity.
        View view_btn_cancel = holder.findViewById(R.id.btn_register_cancel);
        if (view_btn_cancel != null) {
            view_btn_cancel.setOnClickListener(new ChangePWCancelClickListener(this));
        }
        View view_btn_submit = holder.findViewById(R.id.btn_submit);
        if (view_btn_submit != null) {
            view_btn_submit.setOnClickListener(new ChangePWSubmitClickListener(this));
        }
        CompoundButton view_checkbox = ((CompoundButton) holder.findViewById(R.id.pwCheckbox));
        if (view_checkbox != null) {
            view_checkbox.setOnCheckedChangeListener(new ChangePWOldCheckedListener(this));
        }
        CompoundButton view_checkbox1 = ((CompoundButton) holder.findViewById(R.id.pwCheckbox1));
        if (view_checkbox1 != null) {
            view_checkbox1.setOnCheckedChangeListener(new ChangePWNewCheckedListener(this));
        }
        CompoundButton view_checkbox2 = ((CompoundButton) holder.findViewById(R.id.pwCheckbox2));
        if (view_checkbox2 != null) {
            view_checkbox2.setOnCheckedChangeListener(new ChangePWConfirmCheckedListener(this));
        }
        // Runs after every field above is bound, so afterViews, initAgents and onComplete can use
        // the views.
        afterViews();
        this.initAgents();
        this.onComplete();
    }

    private void submitPasswordChange() {
        // getExtras is null when the intent carries no extras, and afterExtras is then skipped.
        if (getIntent().getExtras()!= null) {
            afterExtras();
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        submitPasswordChange();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent alone leaves getIntent unchanged, so the new intent is stored through
        // setIntent, which also reruns the extras step.
        setIntent(intent);
    }

    public static class ChangePwIntentBuilder
        extends ActivityIntentBuilder<ChangePwIntentBuilder>
    {

        /**
         * The matching constructor sets at most one of the two fragment fields; both stay null
         * when the builder is made from a context.
         */
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public ChangePwIntentBuilder(Context context) {
            super(context, ChangePWActivity_.class);
        }

        public ChangePwIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ChangePWActivity_.class);
            supportFragment = fragment;
        }

        public ChangePwIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ChangePWActivity_.class);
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
                    // Passing launch options to a platform fragment needs API 16, so older
                    // versions drop lastOptions.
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

    }

}
