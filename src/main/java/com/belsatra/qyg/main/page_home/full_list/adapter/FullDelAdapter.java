/*
 * Binds each Goods to an item_goods_regmn row by passing the holder and the item to
 * GoodsItemClass.setNewGoodsItem, so the row's content comes entirely from that helper;
 * DiyListFragment's list uses this adapter.
 */
package com.belsatra.qyg.main.page_home.full_list.adapter;

import com.belsatra.qyg.R;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.tools.item.GoodsItemClass;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Goods rows (GoodsItemClass's newer row; regmn_lyout and regmn_add are clickable).
 */
public class FullDelAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    public FullDelAdapter(List<Goods> data) {
        super(R.layout.item_goods_regmn, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        GoodsItemClass.setNewGoodsItem(mContext, helper, item);
    }
}
