// Stand-in for the maker's com.hezong.live bean: the anchor shows a goods card (status 1).
package com.hezong.live.bean;

public class GoodsData {
    public int status;
    public Goods goods;

    public static class Goods {
        /** How many goods the room has. */
        public int goodsNum;
        public String quantity;
        public String goodsId;
        public String id;
        public String name;
        public String manufacturerName;
        public String specification;
        public String price;
        public String thumbnail;
    }
}
