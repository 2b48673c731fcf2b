/*
 * Maintenance help screen: once views are bound it titles the header, renders two HTML-formatted
 * resource strings, and switches to English artwork when the device language is not Chinese.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.Locale;

@EActivity(R.layout.activity_maintain)
public class MaintainActivity extends BaseActivity {

    @ViewById
    TextView msg1View;

    @ViewById
    TextView msg2View;

    @ViewById
    TextView fig3View;

    @ViewById
    ImageView errorImage;

    private long lastClickTime = 0;

    @AfterViews
    void onComplete() {
        showTitle(R.string.maintain);

        msg1View.setText(Html.fromHtml(getString(R.string.maintain_msg1)));
        msg2View.setText(Html.fromHtml(getString(R.string.maintain_msg2)));

        // For non-Chinese languages the layout's image is replaced and fig3View shown; for Chinese
        // both keep their layout settings.
        if (!isChineseLocale()) {
            errorImage.setImageResource(R.drawable.err2_en);
            fig3View.setVisibility(View.VISIBLE);
        }

    }

    private boolean isChineseLocale() {
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // Locale.getLanguage() gives a lowercase code, so "zh" yields true and "en" false.
        return language.endsWith("zh");
    }
}
