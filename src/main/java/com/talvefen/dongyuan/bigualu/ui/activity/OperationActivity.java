/*
 * Shows the operation instructions page bundled in the app's assets inside a WebView with
 * JavaScript enabled and caching off.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talvefen.dongyuan.bigualu.xinding.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_operation)
public class OperationActivity extends BaseActivity {

    @ViewById(R.id.webview)
    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @AfterViews
    public void onComplete() {

        showTitle(getString(R.string.operation));

        // LOAD_NO_CACHE makes each load skip the WebView cache; form data is not saved, and
        // scripts may open windows without a user gesture.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // An empty HTML document is loaded first, then replaced by the asset page.
        webView.loadData("", "text/html", null);
        webView.loadUrl("file:///android_asset/html/czsm.html");
    }
}
