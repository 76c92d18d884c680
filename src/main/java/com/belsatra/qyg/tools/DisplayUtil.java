/*
 * Converts dp to pixels and reads the display height for sizing views.
 */
package com.belsatra.qyg.tools;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds: 10 dp at density 2.75 is 27.5, giving 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Height of the window's display in pixels.
     */
    public static int getWindowsHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
