/*
 * Final subclass of JiliangtongjiActivity that wires the AndroidAnnotations runtime into the
 * lifecycle. Before the parent onCreate, init_ reads the SocketDevice extra, creates settings and
 * requests a window without a title. Setting the content view fires onViewChanged. That method
 * binds the header views and the three graphs, attaches click listeners, and calls afterViews,
 * initAgents and onComplete in that order. loadData is overridden to run the parent body on the
 * main thread 2000 ms later. The nested builder starts this activity and stores the device under
 * EXTRA_SOCKET_DEVICE.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JiliangtongjiActivity_
  extends JiliangtongjiActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * The key under which withSocketDevice stores the device and handleIntentExtras reads it back.
   */
  public final static String EXTRA_SOCKET_DEVICE = "mSocketDevice";
  private final OnViewChangedNotifier onViewChangedNotifier_ =  new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so the delayed loadData body runs on the UI thread wherever loadData
   * is called from.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this instance's notifier current while init_ registers the listener, then restores the
    // earlier one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_jiliangtongji);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    settings = ContextHelper.create(this);
    // device is read before super.onCreate and before the views are bound, so onComplete and
    // loadData can rely on it.
    handleIntentExtras();
    // Must come before setContentView, which happens only at the end of onCreate.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    afterInject();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each overload fires onViewChanged, so every call to setContentView runs onComplete, and with
    // it a new loading request.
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

  public static JiliangtongjiActivity_.JiliangtongjiIntentBuilder_ intent(Context context) {
    return new JiliangtongjiActivity_.JiliangtongjiIntentBuilder_(context);
  }

  public static JiliangtongjiActivity_.JiliangtongjiIntentBuilder_ intent(Fragment fragment) {
    return new JiliangtongjiActivity_.JiliangtongjiIntentBuilder_(fragment);
  }

  public static JiliangtongjiActivity_.JiliangtongjiIntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new JiliangtongjiActivity_.JiliangtongjiIntentBuilder_(supportFragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Below ECLAIR (API 5) the back key is mapped to onBackPressed here; super runs in either
    // case.
    if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
      if (keyCode == KeyEvent.KEYCODE_BACK
          && event.getRepeatCount() == 0) {
        onBackPressed();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    titleView = ((TextView) hasViews.findViewById(R.id.header_title));
    subtitle2View = ((TextView) hasViews.findViewById(R.id.header_title3));
    headerImage = ((ImageView) hasViews.findViewById(R.id.header_img));
    rightButton = ((TextView) hasViews.findViewById(R.id.right));
    subtitleView = ((TextView) hasViews.findViewById(R.id.header_title2));
    leftButton = ((ImageButton) hasViews.findViewById(R.id.left));
    // The graphs are bound by the ids graphMonth, graphQuarter and graphDay, which differ from the
    // field names.
    monthGraph = ((GraphView) hasViews.findViewById(R.id.graphMonth));
    quarterGraph = ((GraphView) hasViews.findViewById(R.id.graphQuarter));
    dayGraph = ((GraphView) hasViews.findViewById(R.id.graphDay));
    if (titleView != null) {
      titleView.setOnClickListener(new JiliangtongjiActivityTitleClickListener(this));
    }
    if (rightButton != null) {
      rightButton.setOnClickListener(new JiliangtongjiActivityRightClickListener(this));
    }
    if (leftButton != null) {
      leftButton.setOnClickListener(new JiliangtongjiActivityLeftClickListener(this));
    }
    // afterViews runs before initAgents here, and onComplete runs last, so dataAgent is created
    // only after both.
    afterViews();
    initAgents();
    onComplete();
  }

  private void handleIntentExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey(JiliangtongjiActivity_.EXTRA_SOCKET_DEVICE)) {
        // If the key is missing, device keeps its previous value; afterExtras still runs whenever
        // extras exist.
        device = ((SocketDevice)(extras_.getSerializable(JiliangtongjiActivity_.EXTRA_SOCKET_DEVICE)));
      }
      afterExtras();
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reading the extras lets a new intent replace the device.
    handleIntentExtras();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
  }

  /**
   * Each call schedules one more delayed run, so two calls produce two pairs of requests.
   */
  @Override
  public void loadData() {
    handler_.postDelayed(new Runnable() {


      @Override
      public void run() {
        // Calls the parent's body directly; calling loadData() here would schedule itself again.
        JiliangtongjiActivity_.super.loadData();
      }

    }
    , 2000);
  }

  public static class JiliangtongjiIntentBuilder_
      extends ActivityIntentBuilder<JiliangtongjiActivity_.JiliangtongjiIntentBuilder_>
  {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public JiliangtongjiIntentBuilder_(Context context) {
      super(context, JiliangtongjiActivity_.class);
    }

    public JiliangtongjiIntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), JiliangtongjiActivity_.class);
      fragment_ = fragment;
    }

    public JiliangtongjiIntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), JiliangtongjiActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
      // The priority is a support fragment, then a platform fragment, then the context; options
      // are used only from JELLY_BEAN on.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else if (fragment_!= null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          fragment_.startActivityForResult(intent, requestCode);
        }
      } else {
        // A context that is not an Activity gets a plain start, so no result comes back and
        // requestCode is ignored.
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

    /**
     * Stores the device under EXTRA_SOCKET_DEVICE; the receiving side reads it with
     * getSerializable.
     */
    public JiliangtongjiActivity_.JiliangtongjiIntentBuilder_ withSocketDevice(SocketDevice value) {
      return super.extra(JiliangtongjiActivity_.EXTRA_SOCKET_DEVICE, value);
    }

  }

}
