package com.belsatra.qyg.app;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.belsatra.qyg.manage.UserTool;
import com.enjoy.xbase.db.DbManger;
import com.enjoy.xbase.qk.QkClient;

import razerdp.basepopup.BasePopupInitializer;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The application. At start it reads two settings (system properties):
 * qyg.server (e.g. http://127.0.0.1:8080) sends every request, whatever host the code names, to
 * that server with path and query kept; qyg.token gives a starting token (the sign-in stand-in).
 * Every request carries the held token as the headers hesytoken and token, as the web pages do.
 */
public class MyApp extends Application {
    private static MyApp instance;
    private static HttpUrl server;
    /** The shop's settings (getConfig). */
    public JSONObject config;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The popup library starts from its own manifest's provider, which this host does not install.
        new BasePopupInitializer().attachInfo(this, null);
        // The device database (search history).
        DbManger.getInstance().create(this, "qyg.db");
        String s = System.getProperty("qyg.server");
        server = TextUtils.isEmpty(s) ? null : HttpUrl.parse(s);
        String token = System.getProperty("qyg.token");
        if (!TextUtils.isEmpty(token)) UserTool.setToken(token);
        QkClient.setInterceptor(chain -> {
            Request.Builder b = chain.request().newBuilder().url(route(chain.request().url()));
            String t = getToken();
            if (!TextUtils.isEmpty(t)) b.header("hesytoken", t).header("token", t);
            return chain.proceed(b.build());
        });
    }

    /** The address a request goes to: on the qyg.server server when it is set, else unchanged. */
    public static HttpUrl route(HttpUrl url) {
        return server == null ? url : url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    public String getToken() {
        return UserTool.getToken();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }
}
