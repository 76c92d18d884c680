package com.belsatra.qyg.main.page_home.live.hv_play.tool;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the soft keyboard of a screen: tells the listener its height whenever it changes, 0 when
 * it is closed.
 */
public class HeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface HeightListener {
        void onHeightChanged(int height);
    }

    private final Activity activity;
    private HeightListener listener;
    private int height = -1;

    public HeightProvider(Activity activity) {
        this.activity = activity;
    }

    public HeightProvider init() {
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        return this;
    }

    public HeightProvider setHeightListener(HeightListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int h = decor.getHeight() - visible.bottom;
        // A strip this small is the navigation bar, not a keyboard.
        if (h < decor.getHeight() / 5) h = 0;
        if (h != height) {
            height = h;
            if (listener != null) listener.onHeightChanged(h);
        }
    }
}
