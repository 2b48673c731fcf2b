/*
 * Base for screens with the shared header bar. It keeps the header views and offers title and
 * subtitle setters that take either text or a string resource id. It provides default header
 * clicks: the left button goes back, five title taps show the version in a toast, and the right
 * button only logs. initAgents creates the user, network and account-observable agents after views
 * are bound. The finish observer is added to the account observable in onResume and removed in
 * onPause, so it gets notifications only while the activity is resumed.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.ui.dialog.LoadingDialog;
import com.talvefen.dongyuan.bigualu.util.BaseBean;
import com.talvefen.dongyuan.bigualu.util.ToastUtil;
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
 * 带标题栏的活动基类
 */
@WindowFeature(Window.FEATURE_NO_TITLE)
@EActivity
public class BaseActivity extends Activity {
    /**
     * Filled by injection, or directly by the subclass's initialize.
     */
    @Bean
    BaseBean settings;

    /**
     * This and the other agents stay null until initAgents runs after view binding.
     */
    UserAgent userAgent;

    @ViewById(R.id.left)
    ImageButton leftButton;
    @ViewById(R.id.header_img)
    ImageView headerImage;
    @ViewById(R.id.right)
    TextView rightButton;
    @ViewById(R.id.header_title)
    TextView titleView;
    @ViewById(R.id.header_title2)
    TextView subtitleView;
    @ViewById(R.id.header_title3)
    TextView subtitle2View;

    String className;
    LoadingDialog loadingDialog;

    NetworkAgent networkAgent;

    AccountObservable accountObservable;
    /**
     * One observer per activity, built with this instance; it is registered only between onResume
     * and onPause.
     */
    Observer observer = new BaseActivityFinishObserver(this);


    @AfterViews
    public void initAgents() {
        userAgent = new UserAgent(this);
        networkAgent = NetworkAgent.getInstance(this);

        accountObservable = AccountObservable.getInstance(this);
    }

    public void showTitle(Object title) {
        leftButton.setVisibility(View.VISIBLE);
        setTitleText(title);
    }

    public void showSubtitle(Object title) {
        leftButton.setVisibility(View.VISIBLE);
        // Hides the main title but leaves the other subtitle's visibility unchanged.
        titleView.setVisibility(View.GONE);
        setSubtitleText(title);
    }
    public void showSubtitle2(Object title) {
        leftButton.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
        setSubtitle2Text(title);
    }

    /**
     * A CharSequence is set as a String, so any styling spans are dropped. An Integer is used as a
     * string resource id. Null and other types change nothing and leave the previous text.
     */
    public void setTitleText(Object res) {
        if (res instanceof CharSequence) {
            titleView.setText(String.valueOf(res));
        } else if (res instanceof Integer) {
            titleView.setText((Integer) res);
        }
    }

    public void setSubtitleText(Object res) {

        subtitleView.setVisibility(View.VISIBLE);
        if (res instanceof CharSequence) {
            subtitleView.setText(String.valueOf(res));
        } else if (res instanceof Integer) {
            subtitleView.setText((Integer) res);
        }
    }
    public void setSubtitle2Text(Object res) {
        subtitle2View.setVisibility(View.VISIBLE);
        if (res instanceof CharSequence) {
            subtitle2View.setText(String.valueOf(res));
        } else if (res instanceof Integer) {
            subtitle2View.setText((Integer) res);
        }
    }

    @AfterInject
    public void afterInject() {
        // Uses the runtime class, such as AboutActivity_, as the prefix for every log line below.
        className = this.getClass().getName();
        Logger.log(className + " after inject");
    }

    void showToast(String msg) {
        ToastUtil.showText(this, msg);
    }

    void showToastRes(int msg) {
        ToastUtil.showResource(this, msg);
    }

    @AfterViews
    public void afterViews() {
        Logger.log(className + " after views");
    }

    @AfterExtras
    public void afterExtras() {
        Logger.log(className + " after extras");
    }

    /**
     * 默认左上角按钮点击事件监听器，执行返回操作
     */
    @Click(R.id.left)
    public void onLeftButtonClick() {
        Logger.log(className + " left button was clicked");
        onBackPressed();
    }

    /**
     * Not reset by time, so five taps at any spacing count.
     */
    private int clickCount;

    /**
     * 默认标题点击事件监听器，连续点击五次显示当前软件版本信息
     */
    @Click(R.id.header_title)
    public void onTitleClick() {
        // Example: the fifth tap shows the toast and sets the counter back to 0, so the tenth tap
        // shows it again.
        clickCount++;
        if (clickCount >= 5) {
            clickCount = 0;
            showToast(getVersionInfo());
        }
    }

    /**
     * Returns the version name followed by the build info, or an empty string if either lookup
     * throws.
     */
    private String getVersionInfo() {
        String lastVersionTime = "";
        try {
            String appVersion = CommonUtils.getVersionName(this);//软件版本号
            lastVersionTime = appVersion + CommonUtils.getBuildInfo();
        }catch (Exception e){

        }

        return lastVersionTime;
    }

    /**
     * 默认右上角按钮点击事件监听器，仅记录日志
     */
    @Click(R.id.right)
    public void onRightButtonClick(View view) {
        Logger.log(className + " right button was clicked");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // accountObservable comes from initAgents, so the views must be bound during onCreate for
        // this call to work.
        accountObservable.addObserver(observer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        accountObservable.deleteObserver(observer);
    }

    @Override
    public void onBackPressed() {
        Logger.log(className + " back pressed");
        // With exactly one back-stack entry the activity finishes instead of popping that last
        // fragment. With 0 or 2 or more entries the default back behaviour runs.
        if (getFragmentManager().getBackStackEntryCount() == 1)
            finish();
        else
            super.onBackPressed();
    }

    public void showLoading(String tips) {
        // Created lazily once; tips is used only at creation, so later calls show the first text.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this, tips, R.anim.frame);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    public void onAccountChanged(Account account) {
        // Opens the login screen on every call; the account argument is not used.
        LoginActivity_.getIntentBuilder(this).start();
    }


}
