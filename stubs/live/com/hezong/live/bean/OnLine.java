// Stand-in for the maker's com.hezong.live bean: the room's online count.
package com.hezong.live.bean;

public class OnLine {
    public String online;
}
