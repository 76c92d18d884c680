/*
 * Serializable list entry with a numeric id (VideoListBean uses a string id), a single url string,
 * a duration, a room id and a creation time.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.bean;

import java.io.Serializable;

public class VideoListHBBean implements Serializable {
    public int id;
    public String title;
    public String cover;
    public String avatar;
    public String anchor_name;
    public String url;
    public String duration;
    public String room_id;
    public String create_time;
}
