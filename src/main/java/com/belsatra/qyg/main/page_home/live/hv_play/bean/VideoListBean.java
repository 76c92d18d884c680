/*
 * Serializable list entry for a live room, carrying a subset of the detail fields: id, title,
 * cover, anchor, online, live flag and preset start time.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.bean;

import java.io.Serializable;

public class VideoListBean implements Serializable {
    public String id;
    public String title;
    public String cover;
    public String avatar;
    public String anchor_name;
    public String online;
    public int is_live;
    public String preset_start_time;
}
