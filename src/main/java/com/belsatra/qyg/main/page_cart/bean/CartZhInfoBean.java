package com.belsatra.qyg.main.page_cart.bean;

/** A discount gift chosen for a combination. */
public class CartZhInfoBean {
    public int combinationId;
    public int discountId;
    public int goodsId;
    public int discountType;
    public String name;
    public double number;
    public double giftPrice;
}
