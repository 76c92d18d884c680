/*
 * When getCoupenList is called, fetches the zone's coupons and draws one tappable text per coupon;
 * a tap asks the server to receive that coupon. The view starts hidden in iniView and turns
 * visible only when a 200 reply brings at least one coupon. A failed call or a non-200 list reply
 * changes nothing, so the strip stays as it was.
 */
package com.belsatra.qyg.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.main.page_home.zone_all.bean.ZoneCouponBean;
import com.belsatra.qyg.tools.BankTools;
import com.belsatra.qyg.tools.ListUtils;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;

import java.util.List;

/**
 * The coupon zone's strip of coupons; hidden while there are none.
 */
public class ZoneCouponView extends BaseXViewGroup {
    private LinearLayout zcoupon_lyout;

    public ZoneCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_zone_coupon;
    }

    @Override
    public void iniView() {
        super.iniView();
        zcoupon_lyout = findViewById(R.id.zcoupon_lyout);
        // Hidden from the start, so an empty strip does not show before the reply arrives.
        setVisibility(GONE);
    }

    public void getCoupenList() {
        CommonApi.buildProCoupenList().submit(new RequestBack<ResponseData<List<ZoneCouponBean>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<ZoneCouponBean>> data) {
                // Only code 200 redraws the strip; any other code keeps the current one.
                if (data.getCode() == 200) show(data.getContent());
            }

            @Override
            public void onFailed(ERR err) {
            }
        });
    }

    private void show(List<ZoneCouponBean> list) {
        zcoupon_lyout.removeAllViews();
        // A null or empty list hides the whole view, and the old chips are cleared first so that
        // none are left behind.
        setVisibility(ListUtils.isEmpty(list) ? GONE : VISIBLE);
        if (ListUtils.isEmpty(list)) return;
        for (ZoneCouponBean bean : list) {
            // Inflated with no parent, so the item's own root layout attributes are ignored and
            // addView gives it the box's default layout params.
            TextView tv = (TextView) inflate(getContext(), R.layout.item_zone_coupon, null);
            // Two lines: the amount formatted by showRmbMoney on the first, the coupon's condition
            // title on the second.
            tv.setText(BankTools.showRmbMoney(bean.money) + "\n" + bean.title);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each chip keeps its own bean, so a tap receives that chip's coupon id.
                    receive(bean.id);
                }
            });
            zcoupon_lyout.addView(tv);
        }
    }

    /** Receives the coupon and shows the server's answer. */
    private void receive(String id) {
        CommonApi.buildCouponreceiveApi(id).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                // On 200 the toast shows the content string the server returns, otherwise the
                // server's message; a failed call shows nothing.
                CmToast.showLong(getContext(), data.getCode() == 200 ? data.getContent() : data.getMessage());
            }

            @Override
            public void onFailed(ERR err) {
            }
        });
    }
}
