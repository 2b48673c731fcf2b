/*
 * Runs the About screen: once views are bound, it sets the header title and fills the version text
 * with a label, the app's version name and a suffix from CountryNameResolver. Tapping the title or
 * the version text twice within 500 ms opens a dialog with CommonUtils debug info. This replaces
 * BaseActivity's five-tap title toast.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.util.CountryNameResolver;
import com.talvefen.dongyuan.bigualu.xinding.R;
import com.talvefen.sdk.util.CommonUtils;
import com.talvefen.sdk.util.DialogUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_about)
public class AboutActivity extends BaseActivity {
    @ViewById
    TextView versionText;
    /**
     * Shared by both tap handlers, so a title tap followed quickly by a version tap also opens the
     * dialog.
     */
    private long lastClickTime = 0L;

    @AfterViews
    void onComplete() {
        showTitle(R.string.menu_item_about_text);
        try {
            String appVersion = CommonUtils.getVersionName(this.getApplicationContext());//软件版本号
            versionText.setText(getString(R.string.app_about_version_code) + "" + appVersion + CountryNameResolver.getVersionSuffix());
        } catch (Exception e) {
            e.printStackTrace();
            // If reading the version name throws, the version text is cleared instead of keeping
            // the layout's text.
            versionText.setText("");
        }
    }

    @Override
    public void onTitleClick() {
        final long clickTime = System.currentTimeMillis();
        // Example: a tap at 1000 ms is stored; a tap at 1300 ms is only 300 ms later, so the
        // dialog opens. The stored time is not updated on that branch, so a third tap at 1400 ms
        // opens another dialog.
        if (clickTime - lastClickTime > 500) {
            lastClickTime = clickTime;
        } else {
            DialogUtils.createDialog(this, CommonUtils.getDebugInfo() + "").show();
        }
    }

    @Click(R.id.textView_version)
    void onVersionClick(View view) {
        final long clickTime = System.currentTimeMillis();
        if (clickTime - lastClickTime > 500) {
            lastClickTime = clickTime;
        } else {
            DialogUtils.createDialog(this, CommonUtils.getDebugInfo() + "").show();
        }
    }

}
