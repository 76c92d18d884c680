/*
 * Builds GET and form POST requests and sends them asynchronously on the QkClient client. The body
 * is read and converted on OkHttp's worker thread. Then onSuccess or onError, followed by
 * onFinish, is posted to the main thread.
 */
package com.belsatra.qyg.base.xxbase.http;

import com.belsatra.qyg.base.xxbase.http.call.StringCallBack;
import com.enjoy.xbase.qk.QkClient;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

/** The app's own requests: GET with the parameters in the query, POST as a form. */
public class OKHttp {
    public static <T> void get(String url, StringCallBack<T> callBack) {
        get(null, url, callBack);
    }

    public static <T> void get(Map<String, ?> params, String url, StringCallBack<T> callBack) {
        // HttpUrl.parse gives null for a malformed url, so that case fails here on the caller's
        // thread and never reaches onError.
        HttpUrl.Builder u = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            // Each value goes through String.valueOf, so a null value is sent as the text null;
            // for example, {page=2} on .../list gives .../list?page=2.
            for (Map.Entry<String, ?> e : params.entrySet()) u.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        send(new Request.Builder().url(u.build()).build(), callBack);
    }

    public static <T> void post(Map<String, ?> params, String url, StringCallBack<T> callBack) {
        FormBody.Builder f = new FormBody.Builder();
        // Unlike in get, params must not be null here.
        for (Map.Entry<String, ?> e : params.entrySet()) f.add(e.getKey(), String.valueOf(e.getValue()));
        send(new Request.Builder().url(url).post(f.build()).build(), callBack);
    }

    private static <T> void send(Request request, final StringCallBack<T> callBack) {
        QkClient.get().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(callBack, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status becomes a failure, so a 404 reaches onError as HTTP 404;
                    // the try closes the body either way.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // convert runs off the main thread, and any exception it throws also goes to
                    // onError.
                    final T data = callBack.convert(body.string());
                    QkClient.main(() -> {
                        // This is checked on the main thread just before delivery, so a callback
                        // that is no longer alive receives neither a result nor onFinish.
                        if (!callBack.isAlive()) return;
                        callBack.onSuccess(Response.success(data));
                        callBack.onFinish();
                    });
                } catch (Exception e) {
                    error(callBack, e);
                }
            }
        });
    }

    private static <T> void error(final StringCallBack<T> callBack, final Exception e) {
        QkClient.main(() -> {
            if (!callBack.isAlive()) return;
            callBack.onError(Response.<T>error(e));
            callBack.onFinish();
        });
    }
}
