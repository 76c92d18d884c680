// Stand-in for the maker's com.hezong.live bean: the sender of a chat text.
package com.hezong.live.bean;

public class MsgInfo {
    public String nickName;
    public String userID;
    public String avatarUrl;
}
