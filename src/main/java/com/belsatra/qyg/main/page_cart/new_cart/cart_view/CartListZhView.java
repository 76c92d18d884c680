package com.belsatra.qyg.main.page_cart.new_cart.cart_view;

import android.content.Context;
import android.util.AttributeSet;

import com.belsatra.qyg.main.page_cart.bean.CartItem;

/** A combination (组合) row of the cart: its name, price × number and goods. */
public class CartListZhView extends CartBaoView {

    public CartListZhView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZhList(CartItem item, int position) {
        setData(item);
    }
}
