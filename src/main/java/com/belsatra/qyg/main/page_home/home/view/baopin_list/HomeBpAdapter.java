/*
 * Binds each goods item in a banner page: image, name, specification, price and an optional
 * struck-through original price. The row height is forced to the value the banner adapter
 * measured. Every item opens the same fixed list route on click, and NoDoubleClickListener filters
 * repeated taps.
 */
package com.belsatra.qyg.main.page_home.home.view.baopin_list;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsatra.qyg.R;
import com.belsatra.qyg.main.page_home.home.x_bean.HomeXGoods;
import com.belsatra.qyg.tools.BankTools;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.SkipTools;

import java.util.List;

public class HomeBpAdapter extends BaseQuickAdapter<HomeXGoods, BaseViewHolder> {
    int reh = 0;

    /**
     * reh is the pixel height every item layout is set to; a zero value, as measured before
     * layout, would collapse the rows.
     */
    public HomeBpAdapter(List<HomeXGoods> data, int reh) {
        super(R.layout.view_home_bp_item, data);
        this.reh = reh;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeXGoods bean) {
        holder.addOnClickListener(R.id.zxli_lyout);
        ImgDown.load_home_goods150(holder.getView(R.id.zxli_img), bean.pic);
        holder.setText(R.id.zxli_name, bean.name);
        holder.setText(R.id.zxli_des, bean.specification);

        LinearLayout lyout = holder.getView(R.id.zxli_lyout);
        ViewGroup.LayoutParams layoutParams = lyout.getLayoutParams();
        // The cast assumes the item root sits inside a LinearLayout; any other parent's params
        // would throw ClassCastException.
        LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) layoutParams;
        Params.height = reh;
        lyout.setLayoutParams(Params);

        lyout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                SkipTools.skipNotif(getContext(), 5, "/specialDistrictList?id=29");
            }
        });

        // A null or unparseable price leaves 0.0, so the price shows as zero and the crossed price
        // stays hidden.
        double dj = 0.0;
        try {
            dj = Double.parseDouble(bean.price);
        } catch (Exception e) {
        }

        double yj = 0.0;
        try {
            yj = Double.parseDouble(bean.crossed_price);
        } catch (Exception e) {
        }

        if (bean.priceEnable) {
            holder.setText(R.id.zxli_price, BankTools.showRmbMoney(dj));
        } else {
            holder.setText(R.id.zxli_price, "审核中");
        }

        // The crossed price shows only when prices are enabled, the current price is above 0.009
        // and the crossed price is higher; e.g. price 12.5 with crossed 15 shows 15 struck
        // through, while crossed 12.5 hides it.
        if (bean.priceEnable && dj > 0.009 && yj > dj) {
            holder.setText(R.id.zxli_price_0, BankTools.showRmbMoney(yj));
            TextView textView = holder.getView(R.id.zxli_price_0);
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.setVisible(R.id.zxli_price_0, true);
        } else {
            holder.setVisible(R.id.zxli_price_0, false);
        }
    }


}
