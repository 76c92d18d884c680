// Stand-in for the maker's com.hezong.live replay video view (a video player, not rebuilt): it shows
// the recording's address and the playback state as text, with the player's full-screen button.
package com.hezong.live.view.replay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NewVideoView extends FrameLayout {
    /** The recording played, null before setData and after clearPlay. */
    public String url;
    private final TextView state;
    private final TextView screen;
    private boolean loop;

    public NewVideoView(Context context) {
        super(context);
        setBackgroundColor(0xFF37474F);
        state = new TextView(context);
        state.setTextColor(Color.WHITE);
        state.setGravity(Gravity.CENTER);
        addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setBackgroundColor(0xFF1E88E5);
        screen.setPadding(20, 10, 20, 10);
        addView(screen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setBtnScreen(false);
    }

    public void setIsLoop(boolean loop) {
        this.loop = loop;
    }

    /** Shows the full-screen button or not. */
    public void setVisHP(boolean visible) {
        screen.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Plays this recording. */
    public void setData(String url) {
        this.url = url;
        state.setText("回放播放中" + (loop ? "(循环)" : "") + "\n" + url);
    }

    public void stopPlay(boolean release) {
        state.setText("回放已停止");
    }

    public void clearPlay() {
        url = null;
        state.setText("");
    }

    /** The button's word: leave full screen (true) or go full screen. */
    public void setBtnScreen(boolean fullScreen) {
        screen.setText(fullScreen ? "退出全屏" : "全屏");
    }

    public View getScreen() {
        return screen;
    }
}
