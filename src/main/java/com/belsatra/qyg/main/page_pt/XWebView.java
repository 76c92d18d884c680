/*
 * Compound view that wraps a WebView and loads pages with the login token attached. iniView
 * applies the shared web setup and keeps the view hidden until setUrl accepts a URL. setUrl lets
 * WebTools.filterUrl veto the URL, records its host as the main host, syncs the token cookie, and
 * loads the URL with token headers and a token query parameter. Navigation goes through
 * XWebViewClient, which asks this view (as WebViewHander) whether to intercept a link. It loads
 * links on other hosts plainly and reloads same-host links with the token attached. The same
 * client callbacks show and hide a lazily created LoadingView.
 */
package com.belsatra.qyg.main.page_pt;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belsatra.qyg.R;
import com.belsatra.qyg.app.MyApp;
import com.belsatra.qyg.base.loading.LoadingView;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.web.base.WebViewHander;
import com.belsatra.qyg.web.tools.CookieUtil;
import com.belsatra.qyg.web.tools.WebTools;

import java.util.HashMap;
import java.util.Map;

public class XWebView extends BaseXViewGroup implements WebViewHander {

    /**
     * Assigned in iniView; setUrl and the client both depend on it.
     */
    private WebView view_web;
    /**
     * Host of the last accepted URL; isMainHost compares each link against it.
     */
    private String mainHost;
    public XWebView(Context context) {
        super(context);
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_web_view;
    }

    @Override
    public void iniView() {
        super.iniView();
        view_web = findViewById(R.id.view_web);
        WebTools.initBaseWeb(view_web);
        // Hidden until setUrl accepts a URL.
        setVis(false);
    }

    public void setUrl(String url){
        // Any positive result hides the view and skips loading; mainHost and cookies stay as they
        // were.
        if (WebTools.filterUrl(getContext(),url)>0){
            setVis(false);
            return;
        }
        setVis(true);
        mainHost = url == null ? null : Uri.parse(url).getHost();
        // Syncs the token cookie for this URL before the page request goes out.
        CookieUtil. synchronousWebCookienew(getContext(), url, MyApp.getInstance().getToken());
        view_web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        Map<String, String> extraHeaders = new HashMap<>();
        String token = MyApp.getInstance().getToken();
        extraHeaders.put("Cache-Control", "max-age=0");
        extraHeaders.put("Content-Type", "application/json;charset=UTF-8");
        extraHeaders.put("hesytoken", token);
        extraHeaders.put("token", token);
        if (url != null && !TextUtils.isEmpty(token)) {
            if (url.contains("?")) {
                url = url + "&token=" +token.replace(":",",");
            } else {
                url = url + "?token=" +token.replace(":",",");
            }
        }

        // Installs a new client on every setUrl call, with this view as its handler.
        view_web.setWebViewClient(new XWebViewClient(this));
        view_web.loadUrl(url, extraHeaders);
    }

    /**
     * Routes navigation and page events back to the WebViewHander it is given, which here is
     * always the enclosing XWebView.
     */
    class XWebViewClient extends WebViewClient{
        private WebViewHander webViewHander;
        public XWebViewClient(WebViewHander webViewHander){
            this.webViewHander=webViewHander;
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // When the handler consumes the link, nothing is loaded.
            if (webViewHander.shouldUrlLoading(view,url))return true;
            view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            // Links on another host, or any link before a main host is known, are loaded without
            // token headers or a token parameter.
            if (!isMainHost(url)) {
                view.loadUrl(url);
                return true;
            }
            Map<String, String> extraHeaders = new HashMap<>();
            String token = MyApp.getInstance().getToken();
            extraHeaders.put("Cache-Control", "max-age=0");
            extraHeaders.put("Content-Type", "application/json;charset=UTF-8");
            extraHeaders.put("hesytoken", token);
            extraHeaders.put("token", token);
            if (url != null && !TextUtils.isEmpty(token)) {
                if (url.contains("?")) {
                    url = url + "&token=" +token.replace(":",",");
                } else {
                    url = url + "?token=" +token.replace(":",",");
                }
            }
            view.loadUrl(url, extraHeaders);
            // Returns true in every branch, because the client always loads the link itself or
            // lets the handler consume it.
            return true;
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling means a page with a certificate error is never shown.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // the url carries the login token, so it is not logged
            Log.e("webactivity", "加载网页");
            webViewHander.onPageStarted(view,url,favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("webactivity", "完成加载网页");
            webViewHander.onPageFinished(view,url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only logs; the loading view is left to onPageFinished.
            Log.e("webactivity", "完成加载网页页面错误" +error.toString());
        }
    }

    /**
     * Created on first use by either page callback.
     */
    private LoadingView loadingView;

    /**
     * False for a null URL, before any setUrl, or when the link has no host. The comparison
     * ignores case, so "Shop.Example" matches "shop.example".
     */
    private boolean isMainHost(String url) {
        if (url == null || mainHost == null) return false;
        return mainHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @Override
    public boolean shouldUrlLoading(WebView webView, String url) {
        // Any positive type consumes the link, but only type 2 also hides the view.
        int type=WebTools.filterUrl(getContext(),url);
        if (type>0){
            if (type==2)setVis(false);
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The loading view is created once and reused for every later page.
        if (loadingView==null)loadingView=new LoadingView(getContext());
        loadingView.show();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Creates the loading view if needed so hide never runs on null, even when no start event
        // came first.
        if (loadingView==null)loadingView=new LoadingView(getContext());
        loadingView.hide();
    }

    public void setVis(boolean visible){
        // Uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
        setVisibility(visible?VISIBLE:GONE);
    }
    public boolean getVis(){
        // True only for VISIBLE; INVISIBLE and GONE both count as hidden.
        return getVisibility()==VISIBLE;
    }
}
