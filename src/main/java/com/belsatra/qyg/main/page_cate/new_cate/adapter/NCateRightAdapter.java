/*
 * Binds a Goods item to a product row on the right-hand list. Name, manufacturer, spec, expiry,
 * image and tags are copied straight from the item. The price fields depend on isPriceEnable: when
 * it is false, the price reads "审核中" and both the struck-through price and the discounted price
 * are hidden. Taps on the add button and on the row container are reported through the adapter's
 * child-click listener.
 */
package com.belsatra.qyg.main.page_cate.new_cate.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsatra.qyg.R;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.goods_list.GoodsTabsView;
import com.belsatra.qyg.tools.BankTools;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.Tools;

import java.util.List;

public class NCateRightAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public NCateRightAdapter(List<Goods> data) {
        super(R.layout.re_cate_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Goods item) {
        // Registering both ids lets the host tell an add-button tap from a row tap by the clicked
        // view's id.
        helper.addOnClickListener(R.id.cate_add, R.id.cate_lyout);
        helper.setText(R.id.cate_name, item.getName());
        //生产商
        helper.setText(R.id.cate_cj, item.getManufacturerName());
        //规格
        helper.setText(R.id.cate_gg, "规格: " + item.getSpecification());
        //效期
        helper.setText(R.id.cate_xq, "效期: " + item.getExpirationDate());
        //临期标记
        Tools.isGoodsSoon(item, helper.getView(R.id.cate_xq_img));
        //当前价格
        if (item.isPriceEnable()) {
            helper.setText(R.id.cate_prcie, BankTools.showRmbMoney(item.getSellingPrice(), item.getUnit()));
        } else {
            helper.setText(R.id.cate_prcie, "审核中");
        }
        //原价（划线价）
        double gPrice = 0;
        // The selling price arrives as a string; if it cannot be parsed, gPrice stays 0, and that
        // hides the struck-through price below.
        try {
            gPrice = Double.parseDouble(item.getSellingPrice());
        } catch (Exception ignored) {
        }

        // The original price shows only when it is above a selling price greater than 0.009. For
        // example, selling "12.50" with retail 15.0 shows it, while selling "0" or an unparsable
        // price hides it.
        if (item.isPriceEnable() && item.getRetailPrice() != null && gPrice > 0.009 && item.getRetailPrice() > gPrice) {
            helper.setText(R.id.cate_yprice, BankTools.showRmbMoney(item.getRetailPrice()));
            ((TextView) helper.getView(R.id.cate_yprice)).getPaint().setFlags(((TextView) helper.getView(R.id.cate_yprice)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setGone(R.id.cate_yprice, true);
        } else {
            helper.setGone(R.id.cate_yprice, false);
        }

        //(审核中时不显示此价格)
        if (item.isPriceEnable() && !TextUtils.isEmpty(item.getAfter_discount_price())) {
            // The discounted price and its placeholder are toggled as a pair: with setGone, true
            // makes a view visible and false removes it from layout.
            helper.setText(R.id.cate_cprice, item.getAfter_discount_price());
            helper.setGone(R.id.cate_cprice, true);
            helper.setGone(R.id.cate_no_cprice, false);
        } else {
            helper.setGone(R.id.cate_cprice, false);
            helper.setGone(R.id.cate_no_cprice, true);
        }

        //图片
        ImgDown.load(helper.getView(R.id.cate_img), item.getImg());

        //标签
        GoodsTabsView cate_tabs = helper.getView(R.id.cate_tabs);
        cate_tabs.setTabs(item.getLabel());

    }

}
