package com.belsatra.qyg.main.page_cart.bean;

/** A cart line's selection state, as sent to updateSelect. */
public class CheckGoods {
    public int goodsId;
    public int type;
    public int selection;

    public CheckGoods(int goodsId, int type, int selection) {
        this.goodsId = goodsId;
        this.type = type;
        this.selection = selection;
    }
}
