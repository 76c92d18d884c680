/*
 * Binds one Goods record into a recycler row held by a BaseViewHolder, in two layouts.
 * setGoodsItem fills the regm_* views and leaves price text and login gating to
 * GoodsStatePriceClass. setNewGoodsItem fills the regmn_* views and works out its own current and
 * struck-through prices with getPrice and getYPrice. Both run on every bind, and each optional
 * view is set visible or gone in both branches, so a recycled row never keeps the previous item's
 * state. Clicks on the add button and the row are registered with the holder, so the adapter's
 * child-click listener handles them.
 */
package com.belsatra.qyg.tools.item;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belsatra.qyg.R;
import com.belsatra.qyg.app.MyApp;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.goods_list.GoodsTabsView;
import com.belsatra.qyg.main.page_home.goods_list.view.GoodsLeftView;
import com.belsatra.qyg.main.page_home.zone_all.pop.GoodsButPop;
import com.belsatra.qyg.tools.BankTools;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.TimeTools;
import com.belsatra.qyg.tools.ToastUtils;
import com.belsatra.qyg.tools.Tools;

public class GoodsItemClass {

    /**
     * Fills a regm_* row. Because price text goes through
     * GoodsStatePriceClass.state_show_price(Goods, ...), a logged-out user sees "登录可见" in the
     * price slot while every other field is still filled.
     */
    public static void setGoodsItem(BaseViewHolder helper, Goods item) {
        //加入购物车 跳转
        helper.addOnClickListener(R.id.regm_add, R.id.regm_lyout);
        ImgDown.load((ImageView) helper.getView(R.id.regm_img), item.getImg());
        helper.setText(R.id.regm_name, item.getName());
        helper.setText(R.id.regm_cj, item.getManufacturerName());
        // A null or empty specification, expiry date or production date falls back to "暂无", since
        // TextUtils.isEmpty treats null and "" alike.
        helper.setText(R.id.regm_gg, "规格: " + (TextUtils.isEmpty(item.getSpecification()) ? "暂无"
                : item.getSpecification()));
        helper.setText(R.id.regm_xq,
                "效期: " + (TextUtils.isEmpty(item.getExpirationDate()) ? "暂无" : item.getExpirationDate()));
        helper.setText(R.id.regm_scrq,
                "生产日期: " + (TextUtils.isEmpty(item.getProductionDate()) ? "暂无" : item.getProductionDate()));
        helper.setText(R.id.regm_dengji,
                "商品等级: " + (!TextUtils.isEmpty(item.getDengjbs()) ? item.getDengjbs() : "暂无"));
        // setGone(id, true) means VISIBLE and false means GONE, so the grade row is hidden
        // whenever the grade is empty and its "暂无" fallback never actually shows.
        helper.setGone(R.id.regm_dengji, !TextUtils.isEmpty(item.getDengjbs()));

        //价格 判断登录显示
        GoodsStatePriceClass.state_show_price(item, (TextView) helper.getView(R.id.regm_prcie),
                (TextView) helper.getView(R.id.regm_yprice));

        //判断效期
        Tools.isGoodsSoon(item, (ImageView) helper.getView(R.id.regm_xq_img));
        // Tools.isGoodsSoon above only drives the icon; the text colour is decided here from the
        // same expiry string, C1 when soon and C3 otherwise.
        if (TimeTools.isGoodsSoon(item.getExpirationDate())) {
            //效期 字体颜色
            helper.setTextColor(R.id.regm_xq, MyApp.getInstance().getColor(R.color.C1));
        } else {
            helper.setTextColor(R.id.regm_xq, MyApp.getInstance().getColor(R.color.C3));
        }

        //打折
        ((GoodsLeftView) helper.getView(R.id.regm_view_zk)).setData(item);

        //设置 所有标签
        ((GoodsTabsView) helper.getView(R.id.regm_tabs)).setTabs(item.getLabel());
        //判断有无兑换券
        if (item.isPriceEnable() && !TextUtils.isEmpty(item.getAfter_discount_price())) {
            // The after-discount price is shown as given, without currency formatting. It appears
            // only when the price is enabled; otherwise regm_no_cprice takes its place, so exactly
            // one of the two views is visible.
            helper.setText(R.id.regm_cprice, item.getAfter_discount_price());
            helper.setGone(R.id.regm_cprice, true);
            helper.setGone(R.id.regm_no_cprice, false);
        } else {//没有券
            helper.setGone(R.id.regm_cprice, false);
            helper.setGone(R.id.regm_no_cprice, true);
        }
        //显示促销的标签
        if (item.getLabel().contains("17") && !item.getLabel().contains("4")) {
            // This panel needs label "17" without "4", and the panel below needs "4" without "17",
            // so an item carrying both labels shows neither panel.
            helper.setGone(R.id.regm_hg_lyout, true);
            helper.setText(R.id.regm_hg_price, BankTools.showRmbMoney(item.getGiftPrice()));
        } else {
            helper.setGone(R.id.regm_hg_lyout, false);
        }
        if (item.getLabel().contains("4") && !item.getLabel().contains("17")) {
            helper.setGone(R.id.regm_mz_lyout, true);
            helper.setText(R.id.regm_mz_msg, item.getGiftDesc());
        } else {
            helper.setGone(R.id.regm_mz_lyout, false);
        }

        //没有库存 显示底图
        if (item.getQuantity() <= 0) {
            // Zero or negative stock shows the regm_img_error overlay on the image.
            helper.setGone(R.id.regm_img_error, true);
        } else {
            helper.setGone(R.id.regm_img_error, false);
        }

    }

    /**
     * Puts the same data into the regmn_* layout, but prices are computed locally and login state
     * is not consulted. The context is captured by the explanation button's listener to open
     * GoodsButPop.
     */
    public static void setNewGoodsItem(Context context, BaseViewHolder helper,
            Goods item) {
        //加入购物车 跳转
        helper.addOnClickListener(R.id.regmn_add, R.id.regmn_lyout);
        ImgDown.load((ImageView) helper.getView(R.id.regmn_img), item.getImg());
        // The add icon is reset on every bind.
        helper.setImageResource(R.id.regmn_add, R.drawable.icon_add_cart2);
        helper.setText(R.id.regmn_name, item.getName());
        helper.setText(R.id.regmn_cj, TextUtils.isEmpty(item.getManufacturerName()) ? "暂无"
                : item.getManufacturerName());
        helper.setText(R.id.regmn_gg, "规格: " + (TextUtils.isEmpty(item.getSpecification()) ? "暂无"
                : item.getSpecification()));
        helper.setText(R.id.regmn_xq,
                "效期: " + (TextUtils.isEmpty(item.getExpirationDate()) ? "暂无" : item.getExpirationDate()));
        helper.setText(R.id.regmn_scrq,
                "生产日期: " + (TextUtils.isEmpty(item.getProductionDate()) ? "暂无"
                        : item.getProductionDate()));

        //判断效期
        Tools.isGoodsSoon(item, (ImageView) helper.getView(R.id.regmn_xq_img));
        //显示价格判断
        double price = getPrice(item);
        // getPrice gives the shown price and getYPrice the struck-through one, and both use the
        // same promotion test, so they switch together. Example: with promotion price 8, selling
        // "10" and retail 12, the row shows 8 over a struck 10; with no promotion it shows 10 over
        // a struck 12.
        double d_p = getYPrice(item);
        //折扣价格之后的价格
        if (item.isPriceEnable()) {
            helper.setText(R.id.regmn_prcie, BankTools.showRmbMoney(price, item.getUnit()));
        } else {
            // A disabled price shows "审核中", and the condition below then also hides the struck
            // price.
            helper.setText(R.id.regmn_prcie, "审核中");
        }
        //原价
        if (item.isPriceEnable() && price > 0.009 && d_p > price) {
            // The struck price appears only when the current price exceeds 0.009 and the reference
            // price is strictly greater. For example, 10 against 10 hides it, and so does a price
            // that failed to parse to 0. The strike flag is ORed into the existing paint flags, so
            // other flags are kept.
            helper.setText(R.id.regmn_yprice, BankTools.showRmbMoney(d_p));
            ((TextView) helper.getView(R.id.regmn_yprice)).getPaint().setFlags(
                    ((TextView) helper.getView(R.id.regmn_yprice)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
            helper.setGone(R.id.regmn_yprice, true);
        } else {
            helper.setGone(R.id.regmn_yprice, false);
        }

        if (TimeTools.isGoodsSoon(item.getExpirationDate())) {
            //效期 字体颜色
            helper.setTextColor(R.id.regmn_xq, MyApp.getInstance().getColor(R.color.C1));
        } else {
            helper.setTextColor(R.id.regmn_xq, MyApp.getInstance().getColor(R.color.C3));
        }

        //打折
        ((GoodsLeftView) helper.getView(R.id.regmn_view_zk)).setData(item);

        //设置 所有标签
        ((GoodsTabsView) helper.getView(R.id.regmn_tabs)).setTabs(item.getLabel());

        //判断有无兑换券
        if (item.isPriceEnable() && !TextUtils.isEmpty(item.getAfter_discount_price())) {
            helper.setText(R.id.regmn_cprice, item.getAfter_discount_price());
            helper.setGone(R.id.regmn_cprice, true);
            helper.setGone(R.id.regmn_no_cprice, false);
        } else {//没有券
            helper.setGone(R.id.regmn_cprice, false);
            helper.setGone(R.id.regmn_no_cprice, true);
        }
        //显示促销的标签
        if (item.getLabel().contains("17") && !item.getLabel().contains("4")) {
            helper.setGone(R.id.regmn_hg_lyout, true);
            helper.setText(R.id.regmn_hg_price, BankTools.showRmbMoney(item.getGiftPrice()));
            // Unlike setGoodsItem, this layout's "17" panel also shows the gift description.
            helper.setText(R.id.regmn_hg_msg, item.getGiftDesc());
        } else {
            helper.setGone(R.id.regmn_hg_lyout, false);
        }
        if (item.getLabel().contains("4") && !item.getLabel().contains("17")) {
            helper.setGone(R.id.regmn_mz_lyout, true);
            helper.setText(R.id.regmn_mz_msg, item.getGiftDesc());
        } else {
            helper.setGone(R.id.regmn_mz_lyout, false);
        }

        //添加 特价专区开始时间
        if (!TextUtils.isEmpty(item.getPromotionPreTime()) && item.getPromotionPrice() > 0) {
            // The test matches getPrice, so the "特价" banner with its pre-time text and the "活动价: "
            // prefix appear exactly when the shown price is the promotion price.
            helper.setGone(R.id.regmn_tj_lyout, true);
            helper.setText(R.id.regmn_tj_title, "特价");
            helper.setText(R.id.regmn_tj_msg, item.getPromotionPreTime());
            helper.setGone(R.id.regmn_prcie_txt, true);
            helper.setText(R.id.regmn_prcie_txt, "活动价: ");
        } else {
            helper.setGone(R.id.regmn_tj_lyout, false);
            helper.setGone(R.id.regmn_prcie_txt, false);
        }

        //没有库存 显示底图
        if (item.getQuantity() <= 0) {
            // Zero or negative stock shows the regmn_img_error overlay.
            helper.setGone(R.id.regmn_img_error, true);
        } else {
            helper.setGone(R.id.regmn_img_error, false);
        }

        //礼包 说明 何为免赠 何为 换购
        if (item.getLabel().contains("4") || item.getLabel().contains("17")) {
            // This row shows when either label is present, including when both are, unlike the two
            // panels above.
            helper.setGone(R.id.regmn_but_lyout, true);
            helper.setText(R.id.regmn_but_msg, item.getGiftDesc());
            ((TextView) helper.getView(R.id.regmn_but_ok)).setOnClickListener(new NoDoubleClickListener() {
                // View.setOnClickListener replaces any earlier listener, so rebinding a recycled
                // row always points the handler at the current item. An empty gift description
                // shows the toast "暂无说明" instead of the popup.
                @Override
                protected void onNoDoubleClick(View v) {
                    //弹出 是什么  和 集合通知
                    if (TextUtils.isEmpty(item.getGiftDesc())) {
                        ToastUtils.show("暂无说明");
                    } else {
                        new GoodsButPop(context, item).show();
                    }

                }
            });
        } else {
            helper.setGone(R.id.regmn_but_lyout, false);
        }


    }

    //判断 按照哪个价格来展示
    private static double getPrice(Goods goods) {
        // Returns 0 when sellingPrice is null or not a number, because the parse exception is
        // swallowed; the caller then formats 0 instead of failing.
        double price = 0;
        try {
            //活动价格
            if (!TextUtils.isEmpty(goods.getPromotionPreTime()) && goods.getPromotionPrice() > 0) {
                // The promotion price is used only when the pre-time is non-empty and the price is
                // above 0; a pre-time with price 0 falls through to the selling price.
                price = goods.getPromotionPrice();
            } else {
                price = Double.parseDouble(goods.getSellingPrice());
            }
        } catch (Exception e) {

        }
        return price;
    }

    /**
     * Returns the reference price: the selling price during a promotion, otherwise the retail
     * price. Any failure, such as a null retail price on doubleValue(), leaves 0, and the caller's
     * "d_p > price" test then hides the strike.
     */
    private static double getYPrice(Goods goods) {
        double YPrice = 0;
        try {
            //活动价格
            if (!TextUtils.isEmpty(goods.getPromotionPreTime()) && goods.getPromotionPrice() > 0) {
                YPrice = Double.parseDouble(goods.getSellingPrice());
            } else {
                YPrice = goods.getRetailPrice().doubleValue();
            }
        } catch (Exception e) {

        }
        return YPrice;
    }

}
