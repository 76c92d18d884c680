// Stand-in for the maker's com.hezong.live bean: one group message (its kind and its data).
package com.hezong.live.bean;

public class IMMsgBean<T> {
    /** The kind of message: "TUIBarrage" for chat text; the anchor's kinds are listed in IMXClass. */
    public String businessID;
    public T data;
}
