package com.belsatra.qyg.main.page_home.live.live_list.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belsatra.qyg.main.page_home.live.hv_play.bean.VideoListBean;

/**
 * The rooms not live now (coming or over), with their start time; a tap sends 100 with the room's id.
 */
public class VideoCenterView extends VideoTopView {

    public VideoCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String title() {
        return "直播预告";
    }

    @Override
    protected String info(VideoListBean bean) {
        return "开播时间 " + bean.preset_start_time;
    }
}
