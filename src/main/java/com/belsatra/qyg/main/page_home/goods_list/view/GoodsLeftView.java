/*
 * Works out the discount as low price ÷ price × 10 and shows it to one decimal place; the two
 * setData overloads only choose which two numbers to pass.
 */
package com.belsatra.qyg.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_cart.bean.CartGoods;

import java.util.Locale;

/** The discount mark (N折) of a goods: its promotion or final price against its price; hidden when there is none. */
public class GoodsLeftView extends AppCompatTextView {

    public GoodsLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(Goods goods) {
        double price = 0;
        try {
            // A selling price that is null or cannot be parsed leaves price at 0, and that hides
            // the mark.
            price = Double.parseDouble(goods.getSellingPrice());
        } catch (Exception ignored) {
        }
        // The promotion price counts only when pricing is enabled; otherwise 0 is passed and the
        // mark is hidden.
        show(goods.isPriceEnable() ? goods.getPromotionPrice() : 0, price);
    }

    public void setData(CartGoods goods) {
        show(goods.getDiscountPrice(), goods.getPrice());
    }

    private void show(double low, double price) {
        if (low > 0 && price > low) {
            // For example, low 8 and price 10 give "8.0折"; Locale.US keeps the decimal separator a
            // dot.
            setText(String.format(Locale.US, "%.1f折", low / price * 10));
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
