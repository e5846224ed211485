package com.selvovik.co.utils;

import android.webkit.WebView;

public class WebUtil {

    /** Drops the page cache, so each page is fetched anew. */
    public static void clearWebViewCache(WebView webView) {
        if (webView != null) {
            webView.clearCache(true);
        }
    }
}
