/*
 * Final subclass of ForgetChooseActivity that wires the AndroidAnnotations runtime into the
 * Android lifecycle. Before the parent onCreate, init_ loads the two string arrays, creates
 * settings, requests a window without a title, and runs afterInject and extras handling. Each
 * setContentView variant then fires onViewChanged. That method looks up the header views and the
 * tab host, attaches click listeners, and calls initAgents, afterViews and onComplete in that
 * order. The static intent methods return a builder, and its startForResult starts this activity
 * from a support fragment, a platform fragment or a plain context, whichever was supplied.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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

import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.ui.widget.AppFragmentTabHost;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForgetChooseActivity_
  extends ForgetChooseActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds the listeners registered while it is the current notifier; each setContentView override
   * uses it to call onViewChanged.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ =  new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This activity's notifier is made current so that registerOnViewChangedListener in init_
    // attaches to it. Restoring the previous notifier after super.onCreate keeps other instances'
    // registrations apart.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ runs before super.onCreate and setContentView because requestWindowFeature must be
    // called before any content is added to the window.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The override of setContentView fires onViewChanged, so onComplete runs during onCreate,
    // right here.
    setContentView(R.layout.activity_register_choose);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Resources resources_ = this.getResources();
    tabTitles = resources_.getStringArray(R.array.forget_title);
    tabLabels = resources_.getStringArray(R.array.forget_tabhost);
    settings = ContextHelper.create(this);
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    afterInject();
    // afterExtras is called only when the starting intent carries extras.
    handleIntentExtras();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every overload notifies, so setting the content view again rebinds the fields and runs
    // onComplete again.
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

  /**
   * Callers use it as ForgetChooseActivity_.intent(this).start(), as LoginActivity does.
   */
  public static ForgetChooseActivity_.ForgetChooseIntentBuilder_ intent(Context context) {
    return new ForgetChooseActivity_.ForgetChooseIntentBuilder_(context);
  }

  public static ForgetChooseActivity_.ForgetChooseIntentBuilder_ intent(Fragment fragment) {
    return new ForgetChooseActivity_.ForgetChooseIntentBuilder_(fragment);
  }

  public static ForgetChooseActivity_.ForgetChooseIntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new ForgetChooseActivity_.ForgetChooseIntentBuilder_(supportFragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Below ECLAIR (API 5) the back key is turned into onBackPressed here; newer platforms do this
    // themselves.
    if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
      if (keyCode == KeyEvent.KEYCODE_BACK
          && event.getRepeatCount() == 0) {
        onBackPressed();
      }
    }
    // super is called in every case, so the key event still propagates after the manual back
    // handling.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Any lookup returns null if the layout lacks that view; listeners are attached only to views
    // that were found.
    titleView = ((TextView) hasViews.findViewById(R.id.header_title));
    subtitle2View = ((TextView) hasViews.findViewById(R.id.header_title3));
    leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
    headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
    subtitleView = ((TextView) hasViews.findViewById(R.id.header_title2));
    rightButton = ((TextView) hasViews.findViewById(R.id.right));
    // tabHost is assigned here, before onComplete reads it.
    tabHost = ((AppFragmentTabHost) hasViews.findViewById(R.id.tabhost));
    if (leftButton != null) {
      leftButton.setOnClickListener(new ForgetChooseActivityLeftClickListener(this));
    }
    if (titleView != null) {
      titleView.setOnClickListener(new ForgetChooseActivityTitleClickListener(this));
    }
    if (rightButton != null) {
      rightButton.setOnClickListener(new ForgetChooseActivityRightClickListener(this));
    }
    // The order is fixed: agents are initialised, then afterViews, then onComplete sets up the
    // tabs.
    initAgents();
    afterViews();
    onComplete();
  }

  private void handleIntentExtras() {
    if (getIntent().getExtras() != null) {
      afterExtras();
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    handleIntentExtras();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
  }

  public static class ForgetChooseIntentBuilder_
      extends ActivityIntentBuilder<ForgetChooseActivity_.ForgetChooseIntentBuilder_>
  {

    /**
     * The constructor used sets at most one of these two fields, and that field decides which
     * component receives the result.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public ForgetChooseIntentBuilder_(Context context) {
      super(context, ForgetChooseActivity_.class);
    }

    public ForgetChooseIntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), ForgetChooseActivity_.class);
      fragment_ = fragment;
    }

    public ForgetChooseIntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), ForgetChooseActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
      // A support fragment takes precedence, then a platform fragment, then the context.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else if (fragment_!= null) {
        // The overload with an options bundle exists only from JELLY_BEAN (API 16), so older
        // versions drop lastOptions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          fragment_.startActivityForResult(intent, requestCode);
        }
      } else {
        // A context that is not an Activity cannot receive a result, so the activity is started
        // plainly and requestCode is ignored.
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
