package com.belsatra.qyg.web.base;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.belsatra.qyg.app.MyApp;
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.web.tools.CookieUtil;
import com.belsatra.qyg.web.tools.WebTools;

/**
 * A page that shows a web view (mWebView, looked up once the views exist, before initEvery). Its
 * links go through WebTools.filterUrl; links on the main url's host keep the token.
 */
public abstract class BaseWebFragment extends BaseXFragment implements WebViewHander {
    private WebClient client;

    protected abstract WebView mWebView();

    @Override
    protected void initView() {
        super.initView();
        WebView webView = mWebView();
        WebTools.initBaseWeb(webView);
        client = new WebClient(this);
        webView.setWebViewClient(client);
    }

    /** Writes the token into the cookie store for the page's host. */
    public void initCookie(String host) {
        CookieUtil.synchronousWebCookienew(getContext(), "http://" + host, MyApp.getInstance().getToken());
    }

    public void setMainUrl(String url) {
        client.setMainUrl(url);
    }

    public void showLoadAnim() {
        showLoadingView();
    }

    public void stopLoadAnim() {
        hideLoadingView();
    }

    @Override
    public boolean shouldUrlLoading(WebView view, String url) {
        return WebTools.filterUrl(getContext(), url) > 0;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }
}
