/*
 * The start method puts the title and url in the intent extras; initView sets up the web view,
 * keys a WebClient to the url's host, writes the token cookie and loads the page with the token.
 * Link clicks return through shouldUrlLoading, and page start and finish drive the loading view.
 */
package com.belsatra.qyg.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.app.MyApp;
import com.belsatra.qyg.base.xxbase.BaseXActivity;
import com.belsatra.qyg.web.base.WebClient;
import com.belsatra.qyg.web.base.WebViewHander;
import com.belsatra.qyg.web.tools.CookieUtil;
import com.belsatra.qyg.web.tools.WebTools;

/**
 * A titled screen showing one web page (sign-in, and links the app does not route itself), with
 * the token as the app's other web views send it.
 */
public class CommonWebActivity extends BaseXActivity implements WebViewHander {

    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, CommonWebActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        WebView common_web = findViewById(R.id.common_web);
        WebTools.initBaseWeb(common_web);
        WebClient client = new WebClient(this);
        // Links later opened on this url's host are loaded again with the token by the client;
        // links to other hosts load as they are.
        client.setMainUrl(url);
        common_web.setWebViewClient(client);
        // Written before the load so that the page's first request already carries the cookies.
        CookieUtil.synchronousWebCookienew(this, url, MyApp.getInstance().getToken());
        WebTools.loadWithToken(common_web, url);
    }

    @Override
    public boolean shouldUrlLoading(WebView view, String url) {
        // A positive result from filterUrl means the app handled the link itself, and returning
        // true keeps the web view from loading it.
        return WebTools.filterUrl(this, url) > 0;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        showLoadingView();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        hideLoadingView();
    }
}
