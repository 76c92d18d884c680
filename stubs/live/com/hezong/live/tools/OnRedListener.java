// Stand-in for the maker's com.hezong.live listener holder: red rain events.
package com.hezong.live.tools;

public class OnRedListener {
    /** code 101: the rain is over, args[0] the Integer number of packets caught. */
    public interface OnRedMsgListener {
        void onRedCallback(int code, Object... args);
    }
}
