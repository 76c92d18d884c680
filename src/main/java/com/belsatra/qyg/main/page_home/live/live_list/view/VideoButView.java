/*
 * Lists the recorded streams as rows under a fixed heading, building each row with VideoTopView's
 * shared row builder. Unlike the live lists, a tap hands the listener the whole replay bean with
 * code 101 rather than only an id.
 */
package com.belsatra.qyg.main.page_home.live.live_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.VideoListHBBean;
import com.belsatra.qyg.tools.NoDoubleClickListener;

import java.util.List;

/**
 * The recorded streams; a tap sends 101 with the replay.
 */
public class VideoButView extends BaseXViewGroup {
    private LinearLayout video_list_box;

    public VideoButView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_list;
    }

    @Override
    public void iniView() {
        super.iniView();
        video_list_box = findViewById(R.id.video_list_box);
        ((TextView) findViewById(R.id.video_list_title)).setText("精彩回放");
    }

    public void setData(List<VideoListHBBean> list) {
        // Emptying the box first keeps a second setData from stacking new rows under the old ones.
        video_list_box.removeAllViews();
        for (final VideoListHBBean bean : list) {
            // The info line joins the duration and the creation time; a duration of "12:30" gives
            // "时长 12:30 · " followed by the creation time.
            View item = VideoTopView.addItem(video_list_box, bean.cover, bean.title, bean.anchor_name,
                    "时长 " + bean.duration + " · " + bean.create_time);
            item.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The full bean goes out, so the receiver has every field of the replay and
                    // not only its id.
                    getListener().onCallback(101, bean);
                }
            });
        }
    }
}
