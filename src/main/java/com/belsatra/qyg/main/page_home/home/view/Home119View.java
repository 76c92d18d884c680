/*
 * Embeds a WebView that loads a given page with the user's token attached, and hides itself for
 * links that the app filters. setUrl runs WebTools.filterUrl first. A positive result keeps the
 * view hidden; otherwise setUrl syncs cookies, remembers the page host and loads the page with
 * token headers and a token query parameter. Later navigations go through XWebViewClient, which
 * consults shouldUrlLoading, lets other hosts load normally and reloads same-host links with the
 * same token additions. Page start and finish show and hide the fragment's loading view.
 */
package com.belsatra.qyg.main.page_home.home.view;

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
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.web.base.WebViewHander;
import com.belsatra.qyg.web.tools.CookieUtil;
import com.belsatra.qyg.web.tools.WebTools;

import java.util.HashMap;
import java.util.Map;

public class Home119View extends BaseXViewGroup implements WebViewHander {
    public Home119View(Context context) {
        super(context);
    }

    public Home119View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Home119View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Home119View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private WebView home_web;
    private BaseXFragment fragment;
    /**
     * Holds the host of the last url accepted by setUrl. Only links on this host get the token
     * added during navigation.
     */
    private String loadHost;

    @Override
    public void iniView() {
        super.iniView();
        home_web = findViewById(R.id.home_web);
        WebTools.initBaseWeb(home_web);
        // The view stays hidden until setUrl accepts a url.
        setVis(false);
    }

    public void setUrl(String url, BaseXFragment fragment) {
        // The fragment is stored even when the url is filtered, so later loading callbacks reach
        // the newest fragment.
        this.fragment = fragment;
        int rightUrl = WebTools.filterUrl(getContext(), url);
        if (rightUrl > 0) {
            setVis(false);
        } else {
            setVis(true);
            loadHost = url != null ? Uri.parse(url).getHost() : null;
            // Cookies are synced before loadUrl so that the first request carries them.
            CookieUtil.synchronousWebCookienew(getContext(), url, MyApp.getInstance().getToken());
            home_web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            Map<String, String> extraHeaders = new HashMap<>();
            String token = MyApp.getInstance().getToken();
            extraHeaders.put("Cache-Control", "max-age=0");
            extraHeaders.put("Content-Type", "application/json;charset=UTF-8");
            extraHeaders.put("hesytoken", token);
            extraHeaders.put("token", token);
            // Colons in the token become commas. Example: token "a:b" with url "page?id=1" gives
            // "page?id=1&token=a,b", and with url "page" gives "page?token=a,b".
            if (url != null && !TextUtils.isEmpty(token)) {//并且有token
                if (url.contains("?")) {//已经有问号了，拼接token
                    url = url + "&token=" + token.replace(":", ",");
                } else {//直接拼
                    url = url + "?token=" + token.replace(":", ",");
                }
            }
            // The client is given this view, so its callbacks reach shouldUrlLoading and the page
            // hooks below.
            home_web.setWebViewClient(new XWebViewClient(this));
            home_web.loadUrl(url, extraHeaders);
        }
    }

    /**
     * 链接过滤
     *
     * @return true 表示已拦截，不再加载
     */
    @Override
    public boolean shouldUrlLoading(WebView view, String url) {
        // Example: a result of 1 blocks the link and leaves the view as it is; 2 blocks it and
        // also hides the view; any value not above 0 lets it load.
        int rightUrl = WebTools.filterUrl(getContext(), url);
        if (rightUrl > 0) {
            if (rightUrl == 2) {
                setVis(false);
            }
            return true;
        }
        return false;
    }

    private boolean isLoadHost(String url) {
        if (url == null || loadHost == null) {
            return false;
        }
        // Hosts are compared case-insensitively, and a url without a host never matches.
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(loadHost);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        if (fragment != null) {
            fragment.showLoadingView();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (fragment != null) {
            fragment.hideLoadingView();
        }
    }

    class XWebViewClient extends WebViewClient {
        private WebViewHander webViewHander;

        public XWebViewClient(WebViewHander webViewHander) {
            this.webViewHander = webViewHander;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The filter runs before the host check, so a blocked link is dropped even when it is
            // on the loaded host.
            boolean urlLoading = webViewHander.shouldUrlLoading(view, url);
            if (urlLoading) {
                return true;
            }
            // Returning false lets the WebView load other hosts by itself, without the token
            // headers or parameter.
            if (!isLoadHost(url)) {
                return false;
            }
            // 其他进行正常跳转 但是要求加入 token 以及其他的header
            view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            Map<String, String> extraHeaders = new HashMap<>();
            String token = MyApp.getInstance().getToken();
            String url2 = url;
            extraHeaders.put("Cache-Control", "max-age=0");
            extraHeaders.put("Content-Type", "application/json;charset=UTF-8");
            extraHeaders.put("hesytoken", token);
            extraHeaders.put("token", token);
            //加入token
            if (url2 != null && !TextUtils.isEmpty(token)) {//并且有token
                if (url2.contains("?")) {//已经有问号了，拼接token
                    url2 = url2 + "&token=" + token.replace(":", ",");
                } else {//直接拼
                    url2 = url2 + "?token=" + token.replace(":", ",");
                }
            }
            // Returning true after this load stops the WebView from also loading the original url
            // without the headers.
            view.loadUrl(url2, extraHeaders);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时不继续加载
            handler.cancel();
        }

        //这个是webview开始加载的回调函数：
        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            super.onPageStarted(view, url, facIcon);
            //在这里显示dialog ，显示加载内容
            Log.e("webactivity", "加载网页");
            webViewHander.onPageStarted(view, url, facIcon);
        }

        //这个是webview完成加载的回调函数：
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //在这里关闭dialog ，显示加载内容
            Log.e("webactivity", "完成加载网页");
            webViewHander.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.e("webactivity", "完成加载网页页面错误" + error.toString());
        }
    }

    /**
     * Hiding uses GONE, so the hidden view takes no layout space.
     */
    public void setVis(boolean b) {
        setVisibility(b ? VISIBLE : GONE);
    }

    /**
     * Returns true only for VISIBLE; INVISIBLE also counts as false.
     */
    public boolean getVis() {
        return getVisibility() == VISIBLE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_119;
    }


}
