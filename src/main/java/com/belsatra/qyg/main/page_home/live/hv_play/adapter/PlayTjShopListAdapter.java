/*
 * Recommended goods rows in the live room, showing name, maker, spec and price. Taps on the row
 * and on the add button are only registered; the screen's item-child click listener tells them
 * apart by view id.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.adapter;

import com.belsatra.qyg.R;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.tools.BankTools;
import com.belsatra.qyg.tools.ImgDown;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The anchor's recommended goods: the row (cate_lyout) opens the goods, cate_add adds it to the cart.
 */
public class PlayTjShopListAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public PlayTjShopListAdapter(List<Goods> data) {
        super(R.layout.item_play_tjshop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        // Text comes from Goods getters, and the price comes from getSellingPrice through
        // BankTools.showRmbMoney.
        helper.setText(R.id.item_tj_name, item.getName())
                .setText(R.id.item_tj_gs, item.getManufacturerName())
                .setText(R.id.item_tj_gg, "规格:" + item.getSpecification())
                .setText(R.id.item_tj_price, BankTools.showRmbMoney(item.getSellingPrice()))
                .addOnClickListener(R.id.cate_lyout, R.id.cate_add);
        // The image loads from getImg through ImgDown.load.
        ImgDown.load(helper.getView(R.id.item_tj_img), item.getImg());
    }
}
