/*
 * Shows the fault screen, picking the Chinese or the alternate fault image from the device's
 * current language.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.widget.ImageView;

import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.Locale;

@EActivity(R.layout.activity_fault)
public class FaultActivity extends BaseActivity {

    @ViewById
    ImageView statusImage;

    @AfterViews
    void onComplete() {
        showTitle(R.string.fault);
        if (isChineseLocale()) {
            statusImage.setImageResource(R.drawable.fault);
        }else {
            statusImage.setImageResource(R.drawable.fault_e);
        }
    }

    /**
     * getLanguage carries no region, so any Chinese variant yields "zh" and matches the suffix
     * test.
     */
    private boolean isChineseLocale(){
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        return language.endsWith("zh");
    }
}
