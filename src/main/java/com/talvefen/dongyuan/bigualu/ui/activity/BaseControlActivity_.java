/*
 * Subclass of BaseControlActivity that carries out its AndroidAnnotations wiring at runtime.
 * onCreate installs a private view-change notifier, injects the helper bean, reads the
 * SocketDevice extra, requests no title bar and runs afterInjection, all before the parent's
 * onCreate. Any later setContentView fires onViewChanged, which binds the header views, attaches
 * click listeners and then runs initServices, afterViews and getDeviceInfo in that order. The
 * nested IntentBuilder stores the SocketDevice under the same key readIntentExtras reads, and
 * picks how to launch the activity.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.bean.SocketDevice;
import com.talvefen.dongyuan.bigualu.util.ContextHelper;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseControlActivity_
  extends BaseControlActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Key under which withSocketDevice stores the device and readIntentExtras reads it back; the
   * string literal used in both places has to stay equal to this value.
   */
  public static final String SOCKET_DEVICE_EXTRA = "mSocketDevice";
  /**
   * Collects this activity as a listener during init_, so that setContentView can later call
   * onViewChanged on it.
   */
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Makes this notifier the current one while init_ runs, so the registration inside init_ lands
    // on it; the previous notifier is put back afterwards so other components keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    // init_ runs before super.onCreate because the window feature request has to come before any
    // setContentView that the parent's onCreate may make.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.injector = ContextHelper.create(this);
    readIntentExtras();
    // 1 is Window.FEATURE_NO_TITLE; requestWindowFeature throws if it is called after content has
    // been added.
    requestWindowFeature(1);
    afterInjection();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Notifying after the parent has inflated the layout lets onViewChanged find the new views;
    // the other two overloads do the same.
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static BaseControlActivity_.IntentBuilder intentFor(Context context)
  {
    return new BaseControlActivity_.IntentBuilder(context);
  }
  
  public static BaseControlActivity_.IntentBuilder intentFor(Fragment supportFragment)
  {
    return new BaseControlActivity_.IntentBuilder(supportFragment);
  }
  
  public static BaseControlActivity_.IntentBuilder intentForSupportFragment(android.support.v4.app.Fragment supportFragment)
  {
    return new BaseControlActivity_.IntentBuilder(supportFragment);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Below API 5 (Eclair) the platform does not route back presses to onBackPressed, so the
    // first, non-repeated back key calls it here; super still runs and its result is returned.
    if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && 
      (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  public static class IntentBuilder
    extends ActivityIntentBuilder<BaseControlActivity_.IntentBuilder>
  {
    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;
    
    public IntentBuilder(Context context)
    {
      super(context, BaseControlActivity_.class);
    }
    
    public IntentBuilder(Fragment fragment)
    {
      super(fragment.getActivity(), BaseControlActivity_.class);
      this.fragment_ = fragment;
    }
    
    public IntentBuilder(android.support.v4.app.Fragment fragment)
    {
      super(fragment.getActivity(), BaseControlActivity_.class);
      this.supportFragment_ = fragment;
    }
    
    public BaseControlActivity_.IntentBuilder withSocketDevice(SocketDevice socketDevice)
    {
      // Puts the device in as an extra under mSocketDevice and returns the builder, so calls can
      // be chained before start.
      return super.extra("mSocketDevice", socketDevice);
    }
    
    @Override
    public void startForResult(int requestCode)
    {
      // The launch target is chosen in order: support fragment, framework fragment, Activity
      // context, then any other context. A non-Activity context cannot receive a result, so the
      // last two branches just start the activity and ignore requestCode. The support fragment
      // branch drops lastOptions, and the framework fragment passes them only on API 16 and up.
      if (this.supportFragment_ != null) {
        this.supportFragment_.startActivityForResult(this.intent, requestCode);
      } else if (this.fragment_ != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          this.fragment_.startActivityForResult(this.intent, requestCode, this.lastOptions);
        } else {
          this.fragment_.startActivityForResult(this.intent, requestCode);
        }
      } else if ((this.context instanceof Activity)) {
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        this.context.startActivity(this.intent, this.lastOptions);
      } else {
        this.context.startActivity(this.intent);
      }
    }
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Each lookup returns null when the current layout lacks that id, so listeners below are
    // attached only to the views that exist.
    this.rightText = ((TextView)hasViews.findViewById(R.id.right));
    this.headerTitle = ((TextView)hasViews.findViewById(R.id.header_title));
    this.headerSubtitle = ((TextView)hasViews.findViewById(R.id.header_title2));
    this.headerThirdTitle = ((TextView)hasViews.findViewById(R.id.header_title3));
    this.leftButton = ((ImageButton)hasViews.findViewById(R.id.left));
    this.headerImage = ((ImageView)hasViews.findViewById(R.id.header_img));
    if (this.rightText != null) {
      this.rightText.setOnClickListener(new BaseControlRightClickListener(this));
    }
    if (this.leftButton != null) {
      this.leftButton.setOnClickListener(new BaseControlLeftClickListener(this));
    }
    if (this.headerTitle != null) {
      this.headerTitle.setOnClickListener(new BaseControlTitleClickListener(this));
    }
    // These three hooks run on every setContentView call, not only the first.
    initServices();
    afterViews();
    getDeviceInfo();
  }
  
  private void readIntentExtras()
  {
    // Without extras, device keeps its old value and afterExtras is not called; with extras but no
    // mSocketDevice key, device is kept but afterExtras still runs. The cast throws
    // ClassCastException if another Serializable type is stored under that key.
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null)
    {
      if (extras_.containsKey("mSocketDevice")) {
        this.device = ((SocketDevice)extras_.getSerializable("mSocketDevice"));
      }
      afterExtras();
    }
  }
  
  @Override
  public void setIntent(Intent newIntent)
  {
    // Re-reading the extras here keeps device in step with any intent that is set later.
    super.setIntent(newIntent);
    readIntentExtras();
  }
  
  @Override
  public void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // Passing the new intent to setIntent makes getIntent return it and, through the override
    // above, reloads device from its extras; otherwise getIntent would keep returning the
    // launching intent.
    setIntent(intent);
  }
}
