package com.belsatra.qyg.bean.goods;

/** Goods as an order places them; GiftGoods is a gift that comes with a line. */
public class PlaceGoods {

    public static class GiftGoods {
        public String name;
        public int giveawayQuantity;
        public double giftPrice;
        public String remark;

        public String getName() {
            return name;
        }

        public int getGiveawayQuantity() {
            return giveawayQuantity;
        }

        public double getGiftPrice() {
            return giftPrice;
        }

        public String getRemark() {
            return remark;
        }
    }
}
