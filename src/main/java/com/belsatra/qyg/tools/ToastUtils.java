/*
 * Shows short toasts on the application instance, either from plain text or from the exception
 * message of a failed OkGo response.
 */
package com.belsatra.qyg.tools;

import android.text.TextUtils;
import android.widget.Toast;

import com.belsatra.qyg.app.MyApp;
import com.lzy.okgo.model.Response;

public class ToastUtils {
    /**
     * Short toast; empty text shows nothing.
     */
    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The failed request's error message.
     */
    public static void show(Response<?> response) {
        Throwable e = response == null ? null : response.getException();
        // With no response, exception or message, a fixed fallback text is shown instead.
        show(e == null || TextUtils.isEmpty(e.getMessage()) ? "请求失败" : e.getMessage());
    }
}
