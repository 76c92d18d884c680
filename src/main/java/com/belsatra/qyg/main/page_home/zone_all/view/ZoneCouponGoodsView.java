/*
 * A paged goods list for the coupon zone. It turns on load more itself and uses the host's
 * SmartRefreshLayout for pull refresh. Every reply closes both its own loading view and the host's
 * refresh. The host wires it up with setFragment and setSmartRefreshLayout; once that fragment is
 * no longer added, replies are dropped after the loading views close.
 */
package com.belsatra.qyg.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;

import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseLitsViewGroup;
import com.belsatra.qyg.base.xxbase.http.bean.XPageData;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.bean.common.GoodsWords;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.full_list.adapter.FullDelAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * The goods that the zone's coupons apply to, paged; the host's refresh layout ends with each load.
 */
public class ZoneCouponGoodsView extends BaseLitsViewGroup {
    private Fragment fragment;
    private GoodsWords goodsWords;
    private SmartRefreshLayout refreshLayout;

    public ZoneCouponGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setGoodsWords(GoodsWords goodsWords) {
        this.goodsWords = goodsWords;
    }

    public void setSmartRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        // Rows use FullDelAdapter, the same goods row adapter that ZoneGoodsListView uses.
        return new FullDelAdapter(new ArrayList<Goods>());
    }

    @Override
    protected boolean isLoadMore() {
        return true;
    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
        // Overriding this lets each reply also end the host's pull refresh; when no layout has
        // been set, only the base loading view closes.
        if (refreshLayout != null) refreshLayout.finishRefresh();
    }

    @Override
    protected void httpRequestData(int page) {
        CommonApi.buildCouponGoodsList(page).submit(new RequestBack<ResponseData<XPageData<Goods>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<XPageData<Goods>> data) {
                // Closing the loading views comes before the isAdded check, so the refresh
                // indicator stops even when the reply is dropped.
                hideLoadingView();
                // No rows or toast are applied for a fragment that is no longer added; when no
                // fragment was set, the reply is always applied.
                if (fragment != null && !fragment.isAdded()) return;
                if (data.getCode() == 200) {
                    simpleRequestData(data.getContent().data, data.getContent().current_page, data.getContent().last_page);
                } else {
                    // A non-200 code shows the server's message and keeps the current rows.
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
            }
        });
    }
}
