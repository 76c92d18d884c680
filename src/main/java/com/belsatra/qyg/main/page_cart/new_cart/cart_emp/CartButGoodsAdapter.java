/*
 * Binds a single-layout list of Goods, each row showing image, name, specification, expiry,
 * manufacturer and price, plus an add button. Row and add-button clicks are registered for the
 * adapter's child-click listener. Stock drives two things, both keyed on getQuantity: the add
 * button's cart image and the out-of-stock marker.
 */
package com.belsatra.qyg.main.page_cart.new_cart.cart_emp;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsatra.qyg.R;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.goods_list.view.GoodsAddView;
import com.belsatra.qyg.tools.BankTools;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.Tools;

import java.util.List;

public class CartButGoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    public CartButGoodsAdapter(List<Goods> data) {
        super(R.layout.item_view_cart_bt_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        setGoods(helper, item);
    }

    private void setGoods(BaseViewHolder baseViewHolder, Goods goods) {
        ImgDown.load((ImageView) baseViewHolder.getView(R.id.cart_but_img), goods.getImg());
        baseViewHolder.setText(R.id.cart_but_name, goods.getName());
        baseViewHolder.setText(R.id.cart_but_gg, "规格: " + goods.getSpecification());
        baseViewHolder.setText(R.id.cart_but_xq, "有效期至: " + goods.getExpirationDate());
        baseViewHolder.setText(R.id.cart_but_cj, goods.getManufacturerName());
        baseViewHolder.addOnClickListener(R.id.cart_but_lyout, R.id.cart_but_add);
        ((GoodsAddView)baseViewHolder.getView(R.id.cart_but_add)).setCartImg(goods.getQuantity() > 0);
        Tools.isGoodsSoon(goods, (ImageView) baseViewHolder.getView(R.id.cart_but_xq_img));
        // The selling price is shown only when pricing is enabled; otherwise the text 审核中 takes
        // its place.
        if (goods.isPriceEnable()) {
            baseViewHolder.setText(R.id.cart_but_price, BankTools.showRmbMoney(goods.getSellingPrice(), goods.getUnit()));
        }else {
            baseViewHolder.setText(R.id.cart_but_price, "审核中");
        }
        // A quantity of 0 or below shows the error marker. The else branch hides it again on
        // recycled rows.
        if (goods.getQuantity() <= 0) {
            baseViewHolder.setGone(R.id.cart_but_error, true);
        } else {
            baseViewHolder.setGone(R.id.cart_but_error, false);
        }
    }
}
