// Stand-in for the maker's com.hezong.live listener holder: IM events, reported by IMXClass.
package com.hezong.live.tools;

public class OnIMListener {
    /** code: 1 sent, 3 connected, 5 signed in elsewhere, 7 logged in, 9 group joined, 19 failed,
     *  22 text, 23 red packet, 24 online count, 25 user muted, 32 goods card, 33 bought,
     *  34 red packet won, 35 group mute ("1"/"0"), 37 red rain; args[0] the message (IMMsgBean). */
    public interface OnIMStateListener {
        void onIMCallback(int code, Object... args);
    }
}
