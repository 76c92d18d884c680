/*
 * Serializable holder for one stream's playback addresses in several protocols, plus its stream
 * name.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.bean;

import java.io.Serializable;

public class LiveUrl implements Serializable {
    public String play_hls;
    public String play_rtmp;
    public String play_flv;
    public String play_udp;
    public String stream_name;
}
