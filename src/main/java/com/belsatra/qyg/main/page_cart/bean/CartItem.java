package com.belsatra.qyg.main.page_cart.bean;

import java.util.List;

/**
 * A group of the cart (tag, message, colour) with its goods lines, combinations and packages; a
 * combination or package is itself a CartItem (name, price, number, its goods).
 */
public class CartItem {
    public int combinationId;
    public GiftPool giftPool;
    public String tag;
    public String msg;
    public String color;
    public String name;
    public double price;
    public double number;
    public List<CartGoods> goods;
    public List<CartItem> zhList;
    public List<CartItem> baoList;

    public int getCombinationId() {
        return combinationId;
    }

    public GiftPool getGiftPool() {
        return giftPool;
    }

    public String getTag() {
        return tag;
    }

    public String getMsg() {
        return msg;
    }

    public String getColor() {
        return color;
    }

    public static class GiftPool {
        public int openStatus;
    }
}
