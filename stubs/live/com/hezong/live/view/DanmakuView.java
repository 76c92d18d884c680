// Stand-in for the maker's com.hezong.live danmaku (bullet comment) view (a renderer, not rebuilt):
// it shows the last lines it was given as plain text over the video.
package com.hezong.live.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import java.util.ArrayDeque;

public class DanmakuView extends TextView {
    private static final int LINES = 5;
    private final ArrayDeque<String> lines = new ArrayDeque<>();

    public DanmakuView(Context context) {
        super(context);
        setTextColor(Color.YELLOW);
        setShadowLayer(2, 1, 1, Color.BLACK);
        setPadding(16, 8, 16, 8);
    }

    /** The screen whose frames drive the real view's scrolling; the stand-in draws each line when added. */
    public void setUpateRate(Activity activity) {
    }

    /** A chat line (self: sent by this user). */
    public void addDamu(String text, boolean self) {
        add(text);
    }

    public void addBuyHint(String userName, String goodsName) {
        add(userName + " 购买了 " + goodsName);
    }

    public void addRed(String userName) {
        add(userName + " 抢到了红包");
    }

    private void add(String line) {
        lines.addLast(line);
        if (lines.size() > LINES) lines.removeFirst();
        setText(android.text.TextUtils.join("\n", lines));
    }
}
