// Stand-in for the maker's com.hezong.live bean: someone bought goods or won a red packet.
package com.hezong.live.bean;

public class QgData {
    public Grab grab;

    public static class Grab {
        public String u_name;
        public String goods_name;
    }
}
