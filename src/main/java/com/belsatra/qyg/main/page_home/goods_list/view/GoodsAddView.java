package com.belsatra.qyg.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.belsatra.qyg.R;

/** The add-to-cart button of a goods card: coloured while the goods is in stock, grey when not. */
public class GoodsAddView extends AppCompatImageView {

    public GoodsAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCartImg(boolean inStock) {
        setImageResource(inStock ? R.drawable.icon_add_cart2 : R.drawable.icon_add_cart_un);
    }
}
