/*
 * Flash-sale floor built on HomeFloorView. setData builds an inline adapter over SaleList using
 * the goods cell layout, with the spec hidden and the prices filled by the same helper, and wires
 * taps to goodsId. It then calls show with a fixed title, no link and no colour. An empty list
 * hides the floor.
 */
package com.belsatra.qyg.main.page_home.home.view.ms_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belsatra.qyg.R;
import com.belsatra.qyg.main.page_home.home.bean.SaleList;
import com.belsatra.qyg.main.page_home.home.view.HomeFloorView;
import com.belsatra.qyg.module.goods.GoodsDetailActivity;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.item.GoodsStatePriceClass;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The flash-sale floor: each goods at its sale price over the struck original price; a tap opens
 * the goods.
 */
public class HomeMsView extends HomeFloorView {
    public HomeMsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<SaleList> list) {
        if (ListUtils.isEmpty(list)) {
            setVisibility(GONE);
            return;
        }
        // This reuses item_home_x_goods, so the view ids match HomeXGoodsAdapter.
        BaseQuickAdapter<SaleList, BaseViewHolder> adapter = new BaseQuickAdapter<SaleList, BaseViewHolder>(R.layout.item_home_x_goods, list) {
            @Override
            protected void convert(BaseViewHolder holder, SaleList item) {
                ImgDown.load_home_goods150(holder.getView(R.id.hxg_img), item.pic);
                holder.setText(R.id.hxg_name, item.name);
                // SaleList has no spec, so the spec view is hidden.
                holder.setGone(R.id.hxg_spec, false);
                GoodsStatePriceClass.state_show_price(item, holder.getView(R.id.hxg_price), holder.getView(R.id.hxg_price_0));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The position indexes the captured list, and that same list backs the adapter.
                GoodsDetailActivity.start(getContext(), list.get(position).goodsId);
            }
        });
        // A null url hides "more", and a null colour keeps the white background.
        show("限时秒杀", null, null, adapter);
    }
}
