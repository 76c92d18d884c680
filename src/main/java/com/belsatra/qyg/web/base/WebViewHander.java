package com.belsatra.qyg.web.base;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * What a web page's host is told by its web view: each link before it loads, and page start and
 * finish.
 */
public interface WebViewHander {
    /**
     * @return true when the host takes the link over, so the web view does not load it
     */
    boolean shouldUrlLoading(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);
}
