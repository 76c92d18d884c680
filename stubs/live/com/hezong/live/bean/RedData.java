// Stand-in for the maker's com.hezong.live bean: the anchor sent a red packet.
package com.hezong.live.bean;

public class RedData {
    public RedPacket redPacket;

    public static class RedPacket {
        public String live_packet_id;
    }
}
