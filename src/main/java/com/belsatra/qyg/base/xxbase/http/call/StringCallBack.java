package com.belsatra.qyg.base.xxbase.http.call;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * An OKHttp request's callbacks, on the main thread: onSuccess with the body's JSON parsed into T
 * (the type argument the caller writes, e.g. HttpRoot<XPageData<Goods>>), or onError; then onFinish.
 */
public abstract class StringCallBack<T> {
    protected Context context;

    public StringCallBack(Context context) {
        this.context = context;
    }

    /** False once the screen it was made with is destroyed: its answer is then dropped. */
    public boolean isAlive() {
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }

    public abstract void onSuccess(Response<T> response);

    /** No usable answer: no connection, an HTTP error or a body that does not parse. */
    public void onError(Response<T> response) {
        Log.e("StringCallBack", "request failed", response.getException());
    }

    public void onFinish() {
    }

    public T convert(String body) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return JSON.parseObject(body, type);
    }
}
