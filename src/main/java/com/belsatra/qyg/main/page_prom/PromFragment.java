/*
 * Web fragment that shows a page whose URL is given through setUrl, sending the login token along.
 * When initEvery runs, showWeb returns at once if no URL is set. Otherwise it sets cookies for the
 * URL's host, registers the URL as the main URL and loads it with token headers, appending the
 * token as a query parameter as well. Page start and finish callbacks start and stop the loading
 * animation. setUrl only stores the value, so it has to be called before initEvery for anything to
 * load.
 */
package com.belsatra.qyg.main.page_prom;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.enjoy.xbase.view.FixedWebView;
import com.belsatra.qyg.R;
import com.belsatra.qyg.app.MyApp;
import com.belsatra.qyg.web.base.BaseWebFragment;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class PromFragment extends BaseWebFragment {
    private FixedWebView prom_web;
    private String url;
    public static PromFragment newInstance() {
        Bundle args = new Bundle();
        PromFragment fragment = new PromFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prom;
    }

    @Override
    protected WebView mWebView() {
        // prom_web is assigned only here, and showWeb dereferences it.
        prom_web = findViewById(R.id.prom_web);
        return prom_web;
    }

    @Override
    protected void initEvery() {
        super.initEvery();
        showWeb();
    }

    private void showWeb(){
        // Also covers a null URL, which means nothing loads and no cookies are set.
        if (TextUtils.isEmpty(url))return;
        try {
            initCookie(new URL(url).getHost());
        } catch (MalformedURLException e) {
            // A malformed URL only skips the cookie setup; loading still goes ahead.
            e.printStackTrace();
        }
        setMainUrl(url);
        prom_web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        Map<String, String> extraHeaders = new HashMap<>();
        String token = MyApp.getInstance().getToken();
        extraHeaders.put("Cache-Control", "max-age=0");
        extraHeaders.put("Content-Type", "application/json;charset=UTF-8");
        // The same token is sent under two header names; both carry whatever getToken returns.
        extraHeaders.put("hesytoken", token);
        extraHeaders.put("token", token);
        if (url != null && !TextUtils.isEmpty(token) && !url.contains("token")) {
            if (url.contains("?")) {
                url = url + "&token=" +token.replace(":",",");
            } else {
                url = url + "?token=" +token.replace(":",",");
            }
        }
        prom_web.loadUrl(url, extraHeaders);
    }

    public void setUrl(String url) {
        // Stores the URL without loading it; loading happens only through showWeb.
        this.url = url;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        showLoadAnim();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        stopLoadAnim();
    }
}
