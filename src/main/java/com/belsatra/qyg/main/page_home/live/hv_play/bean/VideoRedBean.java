/*
 * Holds a fail code, a message and a nested RedInfo together.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.bean;

import com.hezong.live.bean.RedInfo;

public class VideoRedBean {
    public int fail_code;
    public String msg;
    public RedInfo info;
}
