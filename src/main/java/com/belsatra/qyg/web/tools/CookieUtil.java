package com.belsatra.qyg.web.tools;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

public class CookieUtil {
    /**
     * Writes the token into the web views' cookie store for the url's host (cookies token and
     * hesytoken), so the page's own requests carry it. Without a url or token nothing is written.
     */
    public static void synchronousWebCookienew(Context context, String url, String token) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(token)) return;
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, "token=" + token);
        cookieManager.setCookie(url, "hesytoken=" + token);
        cookieManager.flush();
    }
}
