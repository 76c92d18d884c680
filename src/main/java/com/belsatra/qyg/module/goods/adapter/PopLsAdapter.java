/*
 * Binds the history popup's mixed rows: type 1 shows a day's time, any other type binds dataItem
 * through GoodsItemClass. Setting an item click listener also installs a child-click listener, so
 * taps on a goods row's clickable children either reach that same listener or, for the cart
 * button, open GoodsAddPop.
 */
package com.belsatra.qyg.module.goods.adapter;

import android.view.View;

import com.belsatra.qyg.R;
import com.belsatra.qyg.bean.common.GdelLsjl;
import com.belsatra.qyg.main.page_home.goods_list.GoodsAddPop;
import com.belsatra.qyg.tools.ToastUtils;
import com.belsatra.qyg.tools.item.GoodsItemClass;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * GoodsLsPop's rows: a day (1) and a goods row (2, bound by GoodsItemClass). A tap on a goods row
 * reaches the item click listener; its cart button opens GoodsAddPop.
 */
public class PopLsAdapter extends BaseMultiItemQuickAdapter<GdelLsjl, BaseViewHolder> {

    public PopLsAdapter(List<GdelLsjl> data) {
        super(data);
        addItemType(1, R.layout.item_pop_ls_title);
        addItemType(2, R.layout.item_goods_regm);
    }

    @Override
    protected void convert(BaseViewHolder helper, GdelLsjl item) {
        if (item.getItemType() == 1) {
            helper.setText(R.id.pls_time, item.time);
        } else {
            GoodsItemClass.setGoodsItem(helper, item.dataItem);
        }
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
        // Child views other than regm_add forward to the given listener as if the row itself were
        // tapped.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() != R.id.regm_add) {
                    listener.onItemClick(adapter, view, position);
                } else if (getData().get(position).dataItem.getQuantity() > 0) {
                    new GoodsAddPop(mContext, GoodsAddPop.setData(getData().get(position).dataItem)).show();
                } else {
                    ToastUtils.show("暂无库存");
                }
            }
        });
    }
}
