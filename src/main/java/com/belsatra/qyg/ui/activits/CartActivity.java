package com.belsatra.qyg.ui.activits;

import android.content.Context;
import android.content.Intent;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXActivity;
import com.belsatra.qyg.main.page_cart.new_cart.NewCartFragment;

/** The cart as a screen of its own (from the live room and the goods detail). */
public class CartActivity extends BaseXActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CartActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("购物车");
        getSupportFragmentManager().beginTransaction().add(R.id.cart_frame, NewCartFragment.newInstance(1)).commit();
    }
}
