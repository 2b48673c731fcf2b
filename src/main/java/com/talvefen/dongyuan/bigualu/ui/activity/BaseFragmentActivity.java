/*
 * Base screen for fragment-hosting activities: the header views and helper bean are injected
 * through AndroidAnnotations, and the header helpers set title, subtitle and third-title text from
 * either a string or a resource id. After views are bound, initServices creates the user, network
 * and account-observable services; the account observer is then added in onResume and removed in
 * onPause, so it is registered only while the activity is in the foreground. It also offers toast
 * and loading-dialog helpers, a five-tap debug toast on the title, and back handling that finishes
 * the activity when one back stack entry is left.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.util.BaseBean;
import com.talvefen.dongyuan.bigualu.util.ToastUtil;
import com.talvefen.dongyuan.bigualu.ui.dialog.LoadingDialog;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.api.v2.agent.UserAgent;
import com.talvefen.sdk.api.v2.network.NetworkAgent;
import com.talvefen.sdk.bean.Account;
import com.talvefen.sdk.core.account.observer.AccountObservable;
import com.talvefen.sdk.util.CommonUtils;
import com.talvefen.sdk.util.Logger;

import java.util.Observer;

import org.androidannotations.annotations.AfterExtras;
import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * Base activity with common method call in inheritor
 */
@WindowFeature(Window.FEATURE_NO_TITLE)
@EActivity
public class BaseFragmentActivity extends FragmentActivity {


    @Bean
    BaseBean injector;

    @ViewById(R.id.right)
    TextView rightText;

    @ViewById(R.id.left)
    ImageButton leftButton;

    @ViewById(R.id.header_img)
    ImageView headerImage;

    @ViewById(R.id.header_title)
    TextView headerTitle;

    @ViewById(R.id.header_title2)
    TextView headerSubtitle;

    @ViewById(R.id.header_title3)
    TextView headerThirdTitle;

    NetworkAgent networkManager;
    /**
     * Assigned only in initServices; onResume and onPause call methods on observable, so a content
     * view has to be set (which triggers initServices) before the activity resumes.
     */
    AccountObservable observable;
    String activityName;
    /**
     * Counts header title taps toward the five-tap debug toast; it goes back to zero only when
     * that toast is shown.
     */
    private int tapCount;
    /**
     * Created lazily by showLoading and reused after that.
     */
    LoadingDialog loadingDialog;
    UserAgent userAgent;
    /**
     * One instance is kept so that the observer removed in onPause is the same one added in
     * onResume.
     */
    Observer observer = new BaseFragmentAccountObserver(this);

    @AfterViews
    public void initServices() {
        // Runs after each view binding, so a new UserAgent is built every time setContentView is
        // called.
        userAgent = new UserAgent(this);
        networkManager = NetworkAgent.getInstance(this);
        observable = AccountObservable.getInstance(this);
    }

    public void showTitle(Object title) {
        // leftButton and headerTitle have to be present in the layout; these helpers do not check
        // for null the way the click binding does.
        leftButton.setVisibility(View.VISIBLE);
        setTitleText(title);
    }

    public void showSubtitle(Object subtitle) {
        leftButton.setVisibility(View.VISIBLE);
        // The subtitle and third title replace the main title rather than appear beside it.
        headerTitle.setVisibility(View.GONE);
        setSubtitleText(subtitle);
    }

    public void showThirdTitle(Object thirdTitle) {
        leftButton.setVisibility(View.VISIBLE);
        headerTitle.setVisibility(View.GONE);
        setThirdTitleText(thirdTitle);
    }

    /**
     * CharSequence values are shown as text and Integer values are treated as string resource ids;
     * any other type, or null, leaves the text unchanged. Example: setTitleText("Home") shows
     * Home, setTitleText(R.string.menu_item_change_pw_text) loads that string, setTitleText(5L)
     * does nothing. The visibility of headerTitle is not changed here.
     */
    public void setTitleText(Object title) {
        if (title instanceof CharSequence) {
            headerTitle.setText(String.valueOf(title));
        } else if (title instanceof Integer) {
            headerTitle.setText((Integer) title);
        }
    }

    public void setSubtitleText(Object subtitle) {
        // Unlike setTitleText, this and setThirdTitleText make their view visible before setting
        // the text, even when the value's type is ignored.
        headerSubtitle.setVisibility(View.VISIBLE);
        if (subtitle instanceof CharSequence) {
            headerSubtitle.setText(String.valueOf(subtitle));
        } else if (subtitle instanceof Integer) {
            headerSubtitle.setText((Integer) subtitle);
        }
    }

    public void setThirdTitleText(Object thirdTitle) {
        headerThirdTitle.setVisibility(View.VISIBLE);
        if (thirdTitle instanceof CharSequence) {
            headerThirdTitle.setText(String.valueOf(thirdTitle));
        } else if (thirdTitle instanceof Integer) {
            headerThirdTitle.setText((Integer) thirdTitle);
        }
    }

    /*
     * AfterInject is invoke after injection
     */
    @AfterInject
    public void afterInjection() {
        // Uses the runtime class name, so subclasses log under their own name, for example
        // BaseFragmentActivity_ rather than BaseFragmentActivity; the later log lines read this
        // field.
        activityName = getClass().getName();
        Logger.log(activityName + " after inject");
    }

    void showMessage(String message) {
        ToastUtil.showText(this, message);
    }

    void showMessage(int messageResId) {
        ToastUtil.showResource(this, messageResId);
    }

    /**
     * AfterView is invoke after setContentView
     */
    @AfterViews
    public void afterViews() {
        Logger.log(activityName + " after views");
    }

    /**
     * AfterExtras is invoked after the intent extras are injected
     */
    @AfterExtras
    public void afterExtras() {
        Logger.log(activityName + " after extras");
    }

    /**
     * Called when the left header button is clicked
     */
    @Click(R.id.left)
    public void onLeftClicked() {
        Logger.log(activityName + " left button was clicked");
        // Goes through the overridden onBackPressed below, so the single-entry rule applies to the
        // header back button too.
        onBackPressed();
    }

    /**
     * 连续点击标题5次，弹出Toast显示调试信息
     */
    @Click(R.id.header_title)
    public void onTitleClicked() {
        // Example: taps one to four only add to the count; the fifth shows the device info and
        // resets it, so the tenth tap shows it again.
        tapCount++;
        if (tapCount >= 5) {
            tapCount = 0;
            showMessage(getDeviceInfo());
        }
    }

    /**
     * 获取手机的信息和系统信息
     */
    private String getDeviceInfo() {
        String info = "";
        try {
            // Any exception from the info calls is swallowed and info stays empty, so the debug
            // toast can be blank.
            info = "" + CommonUtils.getPhoneInfo(BaseFragmentActivity.this) + CommonUtils.getSystemInfo();
        } catch (Exception e) {
        }
        return info;
    }

    @Click(R.id.right)
    public void onRightClicked(View view) {
        Logger.log(activityName + " right button was clicked");
    }



    /**
     * Registers the account observer
     */
    @Override
    protected void onResume() {
        super.onResume();
        observable.addObserver(observer);
    }

    /**
     * Unregisters the account observer
     */
    @Override
    protected void onPause() {
        super.onPause();
        observable.deleteObserver(observer);
    }

    /**
     * 重写onBackPressed方法，如果回退栈只剩一项，直接finish
     */
    @Override
    public void onBackPressed() {

        Logger.log(activityName + " back pressed");

        // With exactly one back stack entry the activity finishes instead of popping it; with
        // none, FragmentActivity finishes on its own, and with two or more it pops the top entry.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        }else {
            super.onBackPressed();
        }

    }

    public void showLoading(String msg) {
        // The message is used only when the dialog is first built; for example, showLoading("A")
        // followed by showLoading("B") shows the dialog made with A.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, msg, R.anim.frame);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void onAccountChanged(Account newAccount) {
        // Opens the login screen through LoginActivity_'s builder; this activity is not finished
        // here.
        LoginActivity_.getIntentBuilder(this).start();
    }
}
