/*
 * Goods rows of the live room. Each row maps cartBasketStatus to a button label and colour. A
 * click on re_play_ok is only registered here; the screen's item-child click listener decides what
 * the click does.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.adapter;

import com.belsatra.qyg.R;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.VideoPShopBean;
import com.belsatra.qyg.tools.BankTools;
import com.belsatra.qyg.tools.ImgDown;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The room's goods; the button re_play_ok shows cartBasketStatus: 0 can be bought, 1 added to the
 * cart, 2 too little stock.
 */
public class PlayShopListAdapter extends BaseQuickAdapter<VideoPShopBean, BaseViewHolder> {
    /**
     * STATUS and STATUS_COLORS are indexed together, so they must keep the same length and order.
     */
    private static final String[] STATUS = {"抢购", "已加购", "库存不足"};
    private static final int[] STATUS_COLORS = {0xFFE5262C, 0xFF43A047, 0xFF9E9E9E};

    public PlayShopListAdapter(List<VideoPShopBean> data) {
        super(R.layout.item_play_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoPShopBean item) {
        // Any value outside 0 to 2 is shown as 2, "库存不足". Example: -1 or 5 becomes 2, and 1 stays
        // 1, "已加购".
        int status = item.cartBasketStatus >= 0 && item.cartBasketStatus < 3 ? item.cartBasketStatus : 2;
        // The price goes through BankTools.showRmbMoney. The spec and stock lines get fixed
        // prefixes.
        helper.setText(R.id.item_shop_index, item.sequence)
                .setText(R.id.item_shop_name, item.name)
                .setText(R.id.item_shop_gs, item.manufacturerName)
                .setText(R.id.item_shop_gg, "规格:" + item.specification)
                .setText(R.id.item_shop_price, BankTools.showRmbMoney(item.price))
                .setText(R.id.item_shop_kc, "库存:" + item.quantity)
                .setText(R.id.re_play_ok, STATUS[status])
                .setBackgroundColor(R.id.re_play_ok, STATUS_COLORS[status])
                .addOnClickListener(R.id.re_play_ok);
        // The thumbnail loads after the text is set; it does not depend on the status.
        ImgDown.load(helper.getView(R.id.item_shop_img), item.thumbnail);
    }
}
