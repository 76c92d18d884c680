/*
 * Builds a titled list of room rows from VideoListBean items inside a plain LinearLayout, one
 * inflated row per room, and reports a tap with code 100 and the room's id. Subclasses change only
 * the heading and the info line, through title() and info(). addItem is static and also used by
 * sibling views, so all of these lists draw their rows the same way. setData needs iniView to have
 * run first, because it uses the two views found there.
 */
package com.belsatra.qyg.main.page_home.live.live_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.VideoListBean;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.NoDoubleClickListener;

import java.util.List;

/**
 * The rooms live now; a tap on a room sends 100 with the room's id.
 */
public class VideoTopView extends BaseXViewGroup {
    private TextView video_list_title;
    private LinearLayout video_list_box;

    public VideoTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_list;
    }

    @Override
    public void iniView() {
        super.iniView();
        video_list_title = findViewById(R.id.video_list_title);
        video_list_box = findViewById(R.id.video_list_box);
    }

    /**
     * Heading hook, read on each setData; a subclass overrides it to label its own list.
     */
    protected String title() {
        return "正在直播";
    }

    /**
     * Info line of one row; an online count of 25 gives "直播中 · 25人观看".
     */
    protected String info(VideoListBean bean) {
        return "直播中 · " + bean.online + "人观看";
    }

    public void setData(List<VideoListBean> list) {
        video_list_box.removeAllViews();
        video_list_title.setText(title());
        // An empty list also hides the heading, so no bare title shows above an empty box.
        video_list_title.setVisibility(list.isEmpty() ? GONE : VISIBLE);
        for (final VideoListBean bean : list) {
            View item = addItem(video_list_box, bean.cover, bean.title, bean.anchor_name, info(bean));
            item.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    getListener().onCallback(100, bean.id);
                }
            });
        }
    }

    /** One room's row (item_video_room) added to the box. */
    static View addItem(LinearLayout box, String cover, String title, String name, String info) {
        // Inflating against the box with attachToRoot false lets the row take its layout params
        // from the box. The row is added by hand below so that it can also be returned for a click
        // listener.
        View item = LayoutInflater.from(box.getContext()).inflate(R.layout.item_video_room, box, false);
        ImgDown.load(item.findViewById(R.id.item_room_cover), cover);
        ((TextView) item.findViewById(R.id.item_room_title)).setText(title);
        ((TextView) item.findViewById(R.id.item_room_name)).setText(name);
        ((TextView) item.findViewById(R.id.item_room_info)).setText(info);
        box.addView(item);
        return item;
    }
}
