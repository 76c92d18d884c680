package com.belsatra.qyg.bean.common;

import com.belsatra.qyg.bean.goods.Goods;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The goods history of one day (time, data) as the server sends it; in GoodsLsPop's rows a day is a
 * header (itemType 1) and each goods a row (itemType 2, dataItem).
 */
public class GdelLsjl implements MultiItemEntity {
    public int itemType;
    public String time;
    public List<Goods> data;
    public Goods dataItem;

    @Override
    public int getItemType() {
        return itemType;
    }
}
