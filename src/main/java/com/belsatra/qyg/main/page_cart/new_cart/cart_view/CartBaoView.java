/*
 * Renders one package row. setData writes the package name, its unit price with the package count,
 * and one plain text line per contained goods. setData relies on the three views that iniView
 * looks up.
 */
package com.belsatra.qyg.main.page_cart.new_cart.cart_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.main.page_cart.bean.CartGoods;
import com.belsatra.qyg.main.page_cart.bean.CartItem;
import com.belsatra.qyg.tools.BankTools;
import com.belsatra.qyg.tools.Tools;

/** A package (套餐) row of the cart: its name, price × number and the goods it holds. */
public class CartBaoView extends BaseXViewGroup {
    private TextView cp_name, cp_price;
    private LinearLayout cp_goods;

    public CartBaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_cart_pack;
    }

    @Override
    public void iniView() {
        super.iniView();
        cp_name = findViewById(R.id.cp_name);
        cp_price = findViewById(R.id.cp_price);
        cp_goods = findViewById(R.id.cp_goods);
    }

    public void setData(CartItem item) {
        cp_name.setText(item.name);
        // Shows the unit price, not a total, followed by x and the package count.
        cp_price.setText(BankTools.showRmbMoney(item.price) + " x" + Tools.subZeroAndDot(item.number));
        // Cleared before refilling, so a reused view never keeps the previous package's lines.
        cp_goods.removeAllViews();
        // A package with no goods list shows only its name and price.
        if (item.goods == null) return;
        for (CartGoods goods : item.goods) {
            TextView line = new TextView(getContext());
            line.setText(goods.getName() + "  x" + Tools.subZeroAndDot(goods.getCartTempNumber()));
            cp_goods.addView(line);
        }
    }
}
