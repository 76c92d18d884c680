package com.belsatra.qyg.main.page_cart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the cart list: 3 group, 1 goods, 4 goods that can't be bought, 2 combination,
 * 5 package, 100 divider. baseBean is the CartGoods (1, 4) or CartItem (2, 3, 5).
 */
public class BaseCartBean implements MultiItemEntity {
    private final int itemType;
    public Object baseBean;

    public BaseCartBean(int itemType, Object baseBean) {
        this.itemType = itemType;
        this.baseBean = baseBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
