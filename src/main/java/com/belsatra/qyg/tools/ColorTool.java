/*
 * Blends two ARGB colors channel by channel, at a given fraction of the way from the first to the
 * second.
 */
package com.belsatra.qyg.tools;

import android.graphics.Color;

public class ColorTool {
    /**
     * @param fraction   百分比值
     * @param startColor 颜色渐变开始值
     * @param endColor   颜色渐变结束值
     * @return int
     */
    public static int getCurrentColor(float fraction, int startColor, int endColor) {
        int redCurrent;
        int blueCurrent;
        int greenCurrent;
        int alphaCurrent;

        int redStart = Color.red(startColor);
        int blueStart = Color.blue(startColor);
        int greenStart = Color.green(startColor);
        int alphaStart = Color.alpha(startColor);

        int redEnd = Color.red(endColor);
        int blueEnd = Color.blue(endColor);
        int greenEnd = Color.green(endColor);
        int alphaEnd = Color.alpha(endColor);

        // Each channel moves that fraction of the way from start to end, and the cast truncates:
        // red going from 0 to 255 at 0.5 gives 127, while 0 gives the start color and 1 the end
        // color.
        redCurrent = (int) (redStart + fraction * (redEnd - redStart));
        blueCurrent = (int) (blueStart + fraction * (blueEnd - blueStart));
        greenCurrent = (int) (greenStart + fraction * (greenEnd - greenStart));
        alphaCurrent = (int) (alphaStart + fraction * (alphaEnd - alphaStart));
        // The channels go to argb in alpha, red, green, blue order, whatever order they were
        // declared in above.
        return Color.argb(alphaCurrent, redCurrent, greenCurrent, blueCurrent);
    }
}
