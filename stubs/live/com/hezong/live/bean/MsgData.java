// Stand-in for the maker's com.hezong.live bean: a chat text and its sender.
package com.hezong.live.bean;

public class MsgData {
    public String message;
    public MsgInfo extInfo;
}
