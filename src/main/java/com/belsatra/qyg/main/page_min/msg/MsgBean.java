package com.belsatra.qyg.main.page_min.msg;

/**
 * One system message; is_read 0 means unread.
 */
public class MsgBean {
    public int id;
    public String title;
    public String content;
    public String create_time;
    public int is_read;
}
