/*
 * Coupon zone page: a coupon strip and a goods list inside one pull-to-refresh layout, tinted by
 * an optional color argument. initView wires the goods view to this fragment, an empty GoodsWords
 * filter and the refresh layout. initData makes the first load of both views, and each pull
 * reloads both again. Taps on goods rows open the detail screen or the add-to-cart popup, chosen
 * by child view id.
 */
package com.belsatra.qyg.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.ui.other.CmToast;
import com.belsatra.qyg.R;
import com.belsatra.qyg.bean.common.GoodsWords;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.goods_list.GoodsAddPop;
import com.belsatra.qyg.main.page_home.zone_all.view.ZoneCouponGoodsView;
import com.belsatra.qyg.main.page_home.zone_all.view.ZoneCouponView;
import com.belsatra.qyg.module.goods.GoodsDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 优惠券专区
 */
public class ZoneCouponsFragment extends ZoneBaseFragment {

    private ZoneCouponGoodsView zone_goods_view;
    private ZoneCouponView zone_coupon_view;
    private SmartRefreshLayout zone_coupon_refresh;
    private String color;

    /**
     * 创建实例
     */
    public static ZoneCouponsFragment newInstance(String color) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("color", color);
        ZoneCouponsFragment fragment = new ZoneCouponsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_coupons;
    }

    @Override
    protected void initCreate(View view) {
        super.initCreate(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            color = (String) bundle.getSerializable("color");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        zone_coupon_refresh = findViewById(R.id.zone_coupon_refresh);
        zone_coupon_view = findViewById(R.id.zone_coupon_view);
        zone_goods_view = findViewById(R.id.zone_goods_view);
        zone_goods_view.setFragment(this);
        // A fresh GoodsWords means the goods list is loaded without any label or keyword set by
        // this page.
        zone_goods_view.setGoodsWords(new GoodsWords());
        // The goods view is handed the refresh layout, since the pull listener below only starts
        // the reloads and never finishes the refresh itself.
        zone_goods_view.setSmartRefreshLayout(zone_coupon_refresh);
        if (!TextUtils.isEmpty(color)) {
            // The tint goes on the refresh layout, the outermost view used here; a non-empty color
            // must be a form Color.parseColor accepts, or the call throws.
            zone_coupon_refresh.setBackgroundColor(Color.parseColor(color));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        zone_coupon_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                zone_coupon_view.getCoupenList();
                zone_goods_view.refresh();
            }
        });

        zone_goods_view.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Goods bean = (Goods) zone_goods_view.getAdapter().getData().get(position);
                switch (view.getId()) {
                    case R.id.regmn_lyout: //查看商品详情
                        // A row whose id is 0 shows a toast and stops, so the detail screen is
                        // never opened with id 0.
                        if (bean.getId() == 0) {
                            CmToast.showLong(getContext(), "未查询到商品信息");
                            return;
                        }
                        GoodsDetailActivity.start(getContext(), bean.getId());
                        break;
                    case R.id.regmn_add: //商品
                        // The popup is given the tapped row's goods through GoodsAddPop.setData.
                        new GoodsAddPop(getContext(), GoodsAddPop.setData(bean)).show();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The same pair of loads the pull listener runs, except that the goods view starts with
        // refreshLoading here instead of refresh.
        zone_coupon_view.getCoupenList();
        zone_goods_view.refreshLoading();
    }
}
