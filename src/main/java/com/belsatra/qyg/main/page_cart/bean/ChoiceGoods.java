package com.belsatra.qyg.main.page_cart.bean;

/** A chosen cart line, as sent to delete, settle and order. */
public class ChoiceGoods {
    public int goodsId;
    public int type;

    public ChoiceGoods(int goodsId, int type) {
        this.goodsId = goodsId;
        this.type = type;
    }
}
