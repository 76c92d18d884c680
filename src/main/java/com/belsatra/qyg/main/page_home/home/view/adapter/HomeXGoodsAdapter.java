/*
 * Cells of a goods row. Each shows the image, name and spec, then hands the item and its two price
 * views to GoodsStatePriceClass, the same helper HomeMsView uses for SaleList. A tap opens
 * GoodsDetailActivity with the tapped goods' id.
 */
package com.belsatra.qyg.main.page_home.home.view.adapter;

import android.view.View;

import com.belsatra.qyg.R;
import com.belsatra.qyg.main.page_home.home.x_bean.HomeXGoods;
import com.belsatra.qyg.module.goods.GoodsDetailActivity;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.item.GoodsStatePriceClass;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Goods cells of a home floor: image, name, spec, price and crossed price; a tap opens the goods.
 */
public class HomeXGoodsAdapter extends BaseQuickAdapter<HomeXGoods, BaseViewHolder> {

    public HomeXGoodsAdapter(List<HomeXGoods> data) {
        super(R.layout.item_home_x_goods, data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id comes from the adapter's current data at the tapped position.
                GoodsDetailActivity.start(view.getContext(), getData().get(position).id);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeXGoods item) {
        ImgDown.load_home_goods150(holder.getView(R.id.hxg_img), item.pic);
        holder.setText(R.id.hxg_name, item.name);
        holder.setText(R.id.hxg_spec, item.specification);
        // The item and both price views, hxg_price and hxg_price_0, are passed to the helper,
        // which fills them.
        GoodsStatePriceClass.state_show_price(item, holder.getView(R.id.hxg_price), holder.getView(R.id.hxg_price_0));
    }
}
