// Stand-in for the maker's com.hezong.live listener holder: live player state changes.
package com.hezong.live.tools;

public class OnLiveListener {
    /** type: 100 playing for the first time, 101 playing again, 102 ended. */
    public interface OnLiveViewChangeListener {
        void onLiveCallback(int type, Object... data);
    }
}
