/*
 * Writes a current price and an optional struck-through reference price into two TextViews for
 * three item types, HomeXGoods, SaleList and Goods, with the same rule in every overload.
 * Logged-out users see "登录可见" and no reference price. Logged-in users see the formatted price, or
 * "审核中" when the price is not enabled, and the reference price only when it is strictly above a
 * current price above 0.009. txtXView may be null, in which case only the main price is written.
 */
package com.belsatra.qyg.tools.item;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.belsatra.qyg.app.MyApp;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.home.bean.SaleList;
import com.belsatra.qyg.main.page_home.home.x_bean.HomeXGoods;
import com.belsatra.qyg.tools.BankTools;

public class GoodsStatePriceClass {

    /**
     * HomeXGoods carries both prices as strings. They are parsed in order, so if price fails both
     * stay 0; if only crossed_price fails, the price is kept and the strike is hidden.
     */
    public static void state_show_price(HomeXGoods item, TextView txtView, TextView txtXView) {//price crossed_price
        //显示价格判断
        if (MyApp.getInstance().isLogin()) {
            double price = 0;
            double d_price = 0;
            try {
                price = Double.parseDouble(item.price);
                d_price = Double.parseDouble(item.crossed_price);
            } catch (Exception e) {

            }
            if (item.priceEnable) {
                txtView.setText(BankTools.showRmbMoney(price));
            } else {
                txtView.setText("审核中");
            }

            // A null second view is accepted for layouts that have no reference-price slot.
            if (txtXView != null) {
                // Example: price "12.5" with crossed "15" shows a struck 15; crossed "12.5" or
                // price "0" hides it.
                if (item.priceEnable && price > 0.009 && d_price > price) {
                    txtXView.setText(BankTools.showRmbMoney(d_price));
                    txtXView.getPaint().setFlags(
                            txtXView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
                    txtXView.setVisibility(View.VISIBLE);
                } else {
                    txtXView.setVisibility(View.GONE);
                }
            }

        } else {
            txtView.setText("登录可见");
            if (txtXView != null) {
                txtXView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Same rule as above, except that SaleList takes its reference price from originalPrice.
     */
    public static void state_show_price(SaleList item, TextView txtView, TextView txtXView) {
        //显示价格判断
        if (MyApp.getInstance().isLogin()) {
            double price = 0;
            double d_price = 0;
            try {
                price = Double.parseDouble(item.price);
                d_price = Double.parseDouble(item.originalPrice);
            } catch (Exception e) {

            }
            if (item.priceEnable) {
                txtView.setText(BankTools.showRmbMoney(price));
            } else {
                txtView.setText("审核中");
            }

            if (txtXView != null) {
                if (item.priceEnable && price > 0.009 && d_price > price) {
                    txtXView.setText(BankTools.showRmbMoney(d_price));
                    txtXView.getPaint().setFlags(
                            txtXView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
                    txtXView.setVisibility(View.VISIBLE);
                } else {
                    txtXView.setVisibility(View.GONE);
                }
            }

        } else {
            txtView.setText("登录可见");
            if (txtXView != null) {
                txtXView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Goods gives sellingPrice as a string and retailPrice as a boxed value that is unboxed here.
     * If the retail price is null, the throw comes after price is set, leaving d_price at 0 so the
     * strike is hidden.
     */
    public static void state_show_price(Goods item, TextView txtView, TextView txtXView) {
        //显示价格判断
        if (MyApp.getInstance().isLogin()) {
            double price = 0;
            double d_price = 0;
            try {
                price = Double.parseDouble(item.getSellingPrice());
                d_price = item.getRetailPrice();
            } catch (Exception e) {

            }
            if (item.isPriceEnable()) {
                // Only this overload passes the item's unit to showRmbMoney.
                txtView.setText(BankTools.showRmbMoney(price, item.getUnit()));
            } else {
                txtView.setText("审核中");
            }

            if (txtXView != null) {
                if (item.isPriceEnable() && price > 0.009 && d_price > price) {
                    txtXView.setText(BankTools.showRmbMoney(d_price));
                    txtXView.getPaint().setFlags(
                            txtXView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
                    txtXView.setVisibility(View.VISIBLE);
                } else {
                    txtXView.setVisibility(View.GONE);
                }
            }

        } else {
            // A logged-out user never sees the enabled check or the parsed values.
            txtView.setText("登录可见");
            if (txtXView != null) {
                txtXView.setVisibility(View.GONE);
            }

        }
    }

}
