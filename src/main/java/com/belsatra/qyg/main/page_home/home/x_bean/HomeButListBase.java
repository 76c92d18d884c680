/*
 * Multi-type row of the recommendation list. itemType tells an adapter which field to read:
 * recommendPic for type 1, goodsList for type 2.
 */
package com.belsatra.qyg.main.page_home.home.x_bean;

import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A row of the recommendation list: 1 the picture banner, 2 one goods.
 */
public class HomeButListBase implements MultiItemEntity {
    /**
     * Fixed at construction; the data fields are set afterwards by whoever builds the row.
     */
    private final int itemType;
    public List<HomeBanner> recommendPic;
    public Goods goodsList;

    public HomeButListBase(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
