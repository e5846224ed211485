package com.selvovik.co.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that shows an HTML text and hands taps on its links to a handler.
 */
public class HtmlView extends WebView {

    public interface UrlClickListener {
        /** Returns true when the link was handled, so the view doesn't open it itself. */
        boolean onUrlClick(String url);
    }

    private UrlClickListener mUrlClickListener;

    public HtmlView(Context context) {
        this(context, null);
    }

    public HtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return mUrlClickListener != null && mUrlClickListener.onUrlClick(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
    }

    public HtmlView urlClick(UrlClickListener listener) {
        mUrlClickListener = listener;
        return this;
    }

    public HtmlView setHtml(String html) {
        loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
        return this;
    }
}
