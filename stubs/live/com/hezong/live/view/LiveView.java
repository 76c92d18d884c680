// Stand-in for the maker's com.hezong.live live player view (a video renderer, not rebuilt): it shows
// the stream address it was given and the player's state as text, holds the danmaku view, and
// reports the state changes the live screens wait for.
package com.hezong.live.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hezong.live.tools.OnLiveListener;

public class LiveView extends FrameLayout {
    /** The stream being played, null before start. */
    public String url;
    private final TextView state;
    private final DanmakuView danmk;
    private OnLiveListener.OnLiveViewChangeListener listener;
    private boolean playing, started;

    public LiveView(Context context) {
        super(context);
        setBackgroundColor(0xFF263238);
        state = new TextView(context);
        state.setTextColor(Color.WHITE);
        state.setGravity(Gravity.CENTER);
        addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        danmk = new DanmakuView(context);
        LayoutParams lines = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lines.topMargin = (int) (48 * getResources().getDisplayMetrics().density);
        addView(danmk, lines);
    }

    public void OnLiveViewChangeListener(OnLiveListener.OnLiveViewChangeListener listener) {
        this.listener = listener;
    }

    /** Plays the stream: 100 the first time this player plays, 101 after that; the same stream
     *  already playing goes on unchanged. */
    public void start(String flvUrl) {
        if (playing && TextUtils.equals(flvUrl, url)) return;
        url = flvUrl;
        playing = true;
        state.setText("直播中\n" + flvUrl);
        report(started ? 101 : 100);
        started = true;
    }

    /** Ends playback: 102. */
    public void stop() {
        if (!playing) return;
        playing = false;
        state.setText("直播已结束");
        report(102);
    }

    public boolean IsShowDanmak() {
        return danmk.getVisibility() == VISIBLE;
    }

    public void SwitchDanmak() {
        danmk.setVisibility(IsShowDanmak() ? GONE : VISIBLE);
    }

    public DanmakuView getDanmkView() {
        return danmk;
    }

    /** Like a player, the state arrives after the call that caused it. */
    private void report(final int type) {
        final OnLiveListener.OnLiveViewChangeListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onLiveCallback(type));
    }
}
