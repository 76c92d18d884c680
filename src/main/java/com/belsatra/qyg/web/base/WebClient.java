package com.belsatra.qyg.web.base;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belsatra.qyg.web.tools.WebTools;

/**
 * The client of the app's web screens: each link goes to the hander first; links on the main
 * page's host load again with the token, other hosts load as they are. Certificate errors cancel
 * the load.
 */
public class WebClient extends WebViewClient {
    private final WebViewHander hander;
    private String mainHost;

    public WebClient(WebViewHander hander) {
        this.hander = hander;
    }

    public void setMainUrl(String url) {
        mainHost = url == null ? null : Uri.parse(url).getHost();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (hander.shouldUrlLoading(view, url)) return true;
        if (mainHost == null || !mainHost.equalsIgnoreCase(Uri.parse(url).getHost())) return false;
        WebTools.loadWithToken(view, url);
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        hander.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        hander.onPageFinished(view, url);
    }
}
