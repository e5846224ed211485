/*
 * Loads one web page in a WebView, with a loading bar and a title taken either from the extra or
 * from the page. pageUrl builds the first address once from the launch extras. Every link followed
 * later is also passed through HttpUtils.resolve and loaded in this same WebView. The back key
 * steps through the page history before it closes the screen, and the WebView is destroyed with
 * the activity.
 */
package com.selvovik.co.module.ac;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.module.base.BaseActivity;

/**
 * Shows a back-office web page. The address is url + params; a title that is itself a query part
 * ("act=...") goes into the address too, before params, and the page's own title is shown. Mode 1
 * pages (contract and client documents) are fitted to the screen width and can be zoomed.
 * Addresses go through HttpUtils.resolve, so they reach the configured back office.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Values of the "mode" extra; a missing extra counts as MODE_PAGE.
     */
    public static final int MODE_PAGE = 0;
    public static final int MODE_DOCUMENT = 1;

    private WebView mWebView;
    private ProgressBar mPbLoading;
    private TextView mTvTitle;

    public static void launch(Context context, String url, String params, String title, int mode) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("params", params);
        intent.putExtra("title", title);
        intent.putExtra("mode", mode);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The address a launch with these arguments loads. */
    static String pageUrl(String url, String params, String title) {
        // Parts are joined with no separator, so url must end where the query parts begin. For
        // example, url "index.php?", title "act=view" and params "&id=7" give
        // "index.php?act=view&id=7" before resolving. A null url or null params adds nothing.
        StringBuilder page = new StringBuilder(url == null ? "" : url);
        if (isQuery(title)) {
            page.append(title);
        }
        if (params != null) {
            page.append(params);
        }
        return HttpUtils.resolve(page.toString());
    }

    private static boolean isQuery(String title) {
        // A query title contains "=" and no space: "act=list" counts, while "Contract list" and
        // "a=b c" do not.
        return title != null && title.contains("=") && !title.contains(" ");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_activity_web_view;
    }

    @Override
    protected void initView() {
        mTvTitle = findViewById(R.id.tv_topbar_title);
        mPbLoading = findViewById(R.id.pb_w_web_loading);
        mWebView = findViewById(R.id.wv_w_web);
        findViewById(R.id.btn_topbar_left).setOnClickListener(v -> finish());

        final String title = getIntent().getStringExtra("title");
        // A query title is never shown; onReceivedTitle fills the bar instead.
        if (!TextUtils.isEmpty(title) && !isQuery(title)) {
            mTvTitle.setText(title);
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode shrinks a wide document to the screen width; pinch
        // zoom works while the on-screen zoom buttons stay hidden.
        if (getIntent().getIntExtra("mode", MODE_PAGE) == MODE_DOCUMENT) {
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links stay inside this screen, on the configured back office.
                view.loadUrl(HttpUtils.resolve(url));
                // Returning true tells the WebView the load was handled here.
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mPbLoading.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again while a new page loads.
                mPbLoading.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The page title replaces the bar text only when no readable title was passed in.
                if ((TextUtils.isEmpty(title) || isQuery(title)) && !TextUtils.isEmpty(pageTitle)) {
                    mTvTitle.setText(pageTitle);
                }
            }
        });
        mWebView.loadUrl(pageUrl(getIntent().getStringExtra("url"), getIntent().getStringExtra("params"), title));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while one exists; only on the first page does it fall
        // through and close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
