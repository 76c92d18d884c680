/*
 * Message record with a type code, text, name, owner value and goods name.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.bean;

public class XMsgBean {
    public int type;
    public String msg;
    public String name;
    public int owner;
    public String goods_name;
}
