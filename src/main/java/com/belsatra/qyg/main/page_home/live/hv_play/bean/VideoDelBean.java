/*
 * Serializable detail record for one live room: cover, title, anchor and status fields, a nested
 * LiveUrl with its stream addresses, and IM app id, signature and group fields.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.bean;

import java.io.Serializable;

public class VideoDelBean implements Serializable {
    public String room_cover;
    public LiveUrl url;
    public String id;
    public String title;
    public String cover;
    public String avatar;
    public int uid;
    public String online;
    public int anchor_id;
    public String anchor_name;
    public int status;
    public int im_appid;
    public String im_sig;
    public String im_group;
    public String preset_start_time;
    public int is_live;
}
