// Stand-in for the maker's com.hezong.live bean: what a red packet grab won.
package com.hezong.live.bean;

public class RedInfo {
    public String amount;
}
