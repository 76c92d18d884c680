// Stand-in for the maker's com.hezong.live red rain view (an animated renderer, not rebuilt): while
// the rain lasts it shows the seconds left and counts the taps on it, each tap a packet caught, then
// reports the count.
package com.hezong.live.view.red_rain;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hezong.live.tools.OnRedListener;

public class PlayRedyuView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView text;
    private OnRedListener.OnRedMsgListener listener;
    private int left, count;
    private boolean show;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (--left <= 0) {
                end();
                if (listener != null) listener.onRedCallback(101, count);
            } else {
                update();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public PlayRedyuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.YELLOW);
        text.setTextSize(22);
        text.setBackgroundColor(0xCCD32F2F);
        text.setOnClickListener(v -> {
            if (show) {
                count++;
                update();
            }
        });
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public void setOnRedMsgListener(OnRedListener.OnRedMsgListener listener) {
        this.listener = listener;
    }

    /** The rain itself (this view). */
    public PlayRedyuView getRedView() {
        return this;
    }

    public boolean getIsShow() {
        return show;
    }

    /** Readies a new rain: nothing caught yet. */
    public void prepare() {
        count = 0;
    }

    /** Rains for this many seconds, then reports 101 with the count. */
    public void startRedTime(int seconds) {
        left = seconds;
        show = true;
        setVisibility(VISIBLE);
        update();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    /** Stops at once, without a report (the app went to the background). */
    public void quit_imm() {
        end();
    }

    /** Stops for good (the screen closes), without a report. */
    public void quit2() {
        end();
    }

    private void end() {
        handler.removeCallbacks(tick);
        show = false;
        setVisibility(GONE);
    }

    private void update() {
        text.setText("红包雨 " + left + "秒\n点我抢红包\n已抢到 " + count + " 个");
    }
}
