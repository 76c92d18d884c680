// Stand-in for the maker's com.enjoy.xbase qk request layer: a request described by method, URL
// and parameters, sent with OkHttp; the answer's JSON is parsed with fastjson into the callback's type.
package com.enjoy.xbase.qk.model;

import com.alibaba.fastjson.JSON;
import com.enjoy.xbase.qk.QkClient;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.NetApi;
import com.enjoy.xbase.qk.impi.RequestBack;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * GET and DELETE send the parameters in the query; POST sends them as a form, as multipart when a
 * value is a File, or as a JSON object with ContentType.json. In a form or query a list or bean
 * value goes as its JSON text.
 */
public class CommonModel implements NetApi {
    public enum Method { GET, POST, DELETE }

    public enum ContentType { json }

    private static final Map<String, Long> TAGS = new HashMap<>();
    /** Per tag, the newest request that waits for its window to pass. */
    private static final Map<String, Runnable> WAITING = new HashMap<>();
    /** Per tag, the newest request; an older one's answer is dropped. */
    private static final Map<String, CommonModel> LATEST = new HashMap<>();
    private static final ScheduledExecutorService LATER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "qk-tag");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Object> params = new LinkedHashMap<>();
    private Method method = Method.GET;
    private ContentType contentType;
    private String url;
    private String tag;
    private long tagMs;

    public void setMethod(Method method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void put(String key, Object value) {
        params.put(key, value);
    }

    /**
     * A request with the same tag within ms of the last one sent waits until ms have passed; a newer
     * one of the tag replaces it there, so only the newest is sent, and only the newest's answer is
     * handed on.
     */
    public void setTag(String tag, long ms) {
        this.tag = tag;
        this.tagMs = ms;
    }

    @Override
    public <T> void submit(final RequestBack<T> back) {
        if (tag != null) {
            synchronized (TAGS) {
                LATEST.put(tag, this);
                long now = System.nanoTime() / 1000000;
                Long last = TAGS.get(tag);
                if (WAITING.containsKey(tag) || last != null && now - last < tagMs) {
                    if (WAITING.put(tag, () -> send(back)) == null) {
                        LATER.schedule(this::sendWaiting, last + tagMs - now, TimeUnit.MILLISECONDS);
                    }
                    return;
                }
                TAGS.put(tag, now);
            }
        }
        send(back);
    }

    private void sendWaiting() {
        Runnable r;
        synchronized (TAGS) {
            TAGS.put(tag, System.nanoTime() / 1000000);
            r = WAITING.remove(tag);
        }
        QkClient.main(r);
    }

    private <T> void send(final RequestBack<T> back) {
        back.onStart();
        final Type type = answerType(back);
        final Request request;
        try {
            request = build();
        } catch (RuntimeException e) {
            answer(() -> back.onFailed(new ERR(message(e))));
            return;
        }
        QkClient.get().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(() -> back.onFailed(new ERR(message(e))));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    final T data = JSON.parseObject(body.string(), type);
                    answer(() -> back.onSuccess(data));
                } catch (Exception e) {
                    answer(() -> back.onFailed(new ERR(message(e))));
                }
            }
        });
    }

    /** Runs r on the main thread unless a newer request of the tag has come by then. */
    private void answer(Runnable r) {
        QkClient.main(() -> {
            synchronized (TAGS) {
                if (tag != null && LATEST.get(tag) != this) return;
            }
            r.run();
        });
    }

    private Request build() {
        HttpUrl.Builder u = HttpUrl.parse(url).newBuilder();
        if (method != Method.POST) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) u.addQueryParameter(e.getKey(), text(e.getValue()));
            }
            return new Request.Builder().url(u.build()).method(method.name(), null).build();
        }
        RequestBody body;
        if (contentType == ContentType.json) {
            body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(params));
        } else if (params.values().stream().anyMatch(v -> v instanceof File)) {
            MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                Object v = e.getValue();
                if (v instanceof File) {
                    m.addFormDataPart(e.getKey(), ((File) v).getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), (File) v));
                } else if (v != null) {
                    m.addFormDataPart(e.getKey(), text(v));
                }
            }
            body = m.build();
        } else {
            FormBody.Builder f = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) f.add(e.getKey(), text(e.getValue()));
            }
            body = f.build();
        }
        return new Request.Builder().url(u.build()).post(body).build();
    }

    private static String text(Object v) {
        return v instanceof CharSequence || v instanceof Number || v instanceof Boolean ? v.toString() : JSON.toJSONString(v);
    }

    private static String message(Exception e) {
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    /** The type argument of the callback's RequestBack<...>, e.g. ResponseData<PageList<X>>. */
    private static Type answerType(RequestBack<?> back) {
        for (Type t : back.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == RequestBack.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
