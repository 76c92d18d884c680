/*
 * A popup that shows one goods' name as its title and the goods' gift description as its message,
 * with an OK button that only closes it.
 */
package com.belsatra.qyg.main.page_home.zone_all.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXPopup;
import com.belsatra.qyg.bean.goods.Goods;

/**
 * Explains a goods' gift or exchange offer (its gift description).
 */
public class GoodsButPop extends BaseXPopup {
    private Goods goods;

    public GoodsButPop(Context context, Goods goods) {
        // The goods goes to the base popup as creation data and comes back through iniCreateData.
        super(context, 2, goods);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_goods_but;
    }

    @Override
    public void iniCreateData(Object... objects) {
        // initView reads this field, so the goods must be stored here before the views are filled.
        goods = (Goods) objects[0];
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.gbp_title)).setText(goods.getName());
        ((TextView) findViewById(R.id.gbp_msg)).setText(goods.getGiftDesc());
        // OK only hides the popup; nothing is reported back to the caller.
        findViewById(R.id.gbp_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }
}
