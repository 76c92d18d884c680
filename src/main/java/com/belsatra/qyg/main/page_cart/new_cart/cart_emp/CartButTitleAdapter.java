/*
 * Renders title chips from CartButTitleInfo items, marking the one whose isChack is set.
 */
package com.belsatra.qyg.main.page_cart.new_cart.cart_emp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsatra.qyg.R;

import java.util.List;

public class CartButTitleAdapter extends BaseQuickAdapter<CartButTitleInfo, BaseViewHolder> {

    public CartButTitleAdapter(List<CartButTitleInfo> data) {
        super(R.layout.item_view_cart_bt_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartButTitleInfo item) {
        helper.setText(R.id.re_hbt_txt, item.title);
        // Selection is read from the item on each bind, and nothing here changes isChack, so a new
        // choice appears only after the item is updated and rebound. The checked chip gets C7 text
        // on the C1 background; the others get C2 text on C7.
        if (item.isChack) {
            helper.setTextColor(R.id.re_hbt_txt, getContext().getColor(R.color.C7));
            helper.setBackgroundResource(R.id.re_hbt_txt, R.drawable.bg_card_c1_3dp);
        } else {
            helper.setTextColor(R.id.re_hbt_txt, getContext().getColor(R.color.C2));
            helper.setBackgroundResource(R.id.re_hbt_txt, R.drawable.bg_card_c7_3dp);
        }
    }
}
