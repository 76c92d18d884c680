// Stand-in for the maker's com.enjoy.xbase qk request layer: the one OkHttp client that its
// requests (and the app's own OKHttp) go through, with the app's hook on every request.
package com.enjoy.xbase.qk;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class QkClient {
    private static volatile Interceptor hook;
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> hook == null ? chain.proceed(chain.request()) : hook.intercept(chain))
            .build();

    private QkClient() {
    }

    public static OkHttpClient get() {
        return CLIENT;
    }

    /** The app's hook on every request (headers, address); replaces the one set before. */
    public static void setInterceptor(Interceptor interceptor) {
        hook = interceptor;
    }

    /** Runs r on the main thread. */
    public static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
