// Stand-in for the maker's com.hezong.live bean: an anchor's red rain (start time, duration, taps).
package com.hezong.live.bean;

public class RedYuData {
    /** Start time, in seconds. */
    public String time;
    public RedRain redRain;

    public static class RedRain {
        public String live_packet_id;
        public String type;
        /** Length of the rain, in seconds. */
        public int time;
        /** Taps caught, written when the rain ends. */
        public int count;
    }
}
