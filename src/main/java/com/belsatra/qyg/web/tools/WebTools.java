package com.belsatra.qyg.web.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belsatra.qyg.app.MyApp;
import com.belsatra.qyg.tools.SkipTools;

import java.util.HashMap;
import java.util.Map;

public class WebTools {
    /** The scheme of the app's own links in its web pages, e.g. qyg:///specialDistrictList?id=29. */
    public static final String APP_SCHEME = "qyg";

    public static void initBaseWeb(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Which links the app takes over instead of a web view loading them. 0: load it (http, https).
     * 1: taken over: an app link (qyg:) opens the app's screen for its path through SkipTools, any
     * other scheme (tel:, another app's link) is handed to the system. 2: nothing to load (no url),
     * so the web view is hidden.
     */
    public static int filterUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) return 2;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || scheme.matches("(?i)https?")) return 0;
        if (APP_SCHEME.equalsIgnoreCase(scheme)) {
            // "qyg:///a?b" and "qyg://a?b" both give the path "/a?b".
            SkipTools.skipNotif(context, 5, url.substring(url.indexOf(':') + 1).replaceFirst("^/*", "/"));
        } else {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
            }
        }
        return 1;
    }

    /**
     * Loads a page of the app's web with the token as the app's web views send it: the headers
     * hesytoken and token, and the query parameter token (':' written as ',') unless the url has one.
     */
    public static void loadWithToken(WebView view, String url) {
        String token = MyApp.getInstance().getToken();
        Map<String, String> headers = new HashMap<>();
        headers.put("Cache-Control", "max-age=0");
        headers.put("Content-Type", "application/json;charset=UTF-8");
        if (!TextUtils.isEmpty(token)) {
            headers.put("hesytoken", token);
            headers.put("token", token);
            if (!url.contains("token=")) {
                url = url + (url.contains("?") ? "&" : "?") + "token=" + token.replace(":", ",");
            }
        }
        view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        view.loadUrl(url, headers);
    }
}
