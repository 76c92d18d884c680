/*
 * A paged goods list whose requests carry the current GoodsWords criteria, with pull refresh and
 * load more both turned on. upData swaps the criteria and restarts the load. Every later page and
 * refresh reuses the same criteria until the next upData.
 */
package com.belsatra.qyg.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;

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

import java.util.ArrayList;

/**
 * A goods zone's goods for its tag and keyword (upData), paged.
 */
public class ZoneGoodsListView extends BaseLitsViewGroup {
    /**
     * Starts with empty criteria, so a load before any upData still sends a non-null object.
     */
    private GoodsWords words = new GoodsWords();

    public ZoneGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new FullDelAdapter(new ArrayList<Goods>());
    }

    @Override
    protected boolean isRefresh() {
        return true;
    }

    @Override
    protected boolean isLoadMore() {
        return true;
    }

    /** Loads the goods that match these criteria, from the first page. */
    public void upData(GoodsWords words) {
        // Stored before refreshLoading, so the first request already carries the new criteria.
        this.words = words;
        refreshLoading();
    }

    @Override
    protected void httpRequestData(int page) {
        CommonApi.buildGetGoodsList(page, words).submit(new RequestBack<ResponseData<XPageData<Goods>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<XPageData<Goods>> data) {
                // Closed on success and on failure alike, so no reply leaves the loading view
                // showing.
                hideLoadingView();
                if (data.getCode() == 200) {
                    simpleRequestData(data.getContent().data, data.getContent().current_page, data.getContent().last_page);
                } else {
                    // A non-200 code shows the server's message and keeps the rows already loaded.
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
