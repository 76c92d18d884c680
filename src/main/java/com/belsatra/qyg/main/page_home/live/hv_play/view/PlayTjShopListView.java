/*
 * Shows a list of recommended goods for the ids given through setIds. The list is fetched with
 * CommonApi.getRecommendApi and handed to PlayTjShopListAdapter.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseLitsViewGroup;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.live.hv_play.adapter.PlayTjShopListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlayTjShopListView extends BaseLitsViewGroup {

    private String ids;

    public PlayTjShopListView(Context context) {
        super(context);
    }

    public PlayTjShopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayTjShopListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayTjShopListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected boolean isRefresh() {
        return true;
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new PlayTjShopListAdapter(new ArrayList<>());
    }

    @Override
    protected void httpRequestData(int page) {
        // The page number is ignored, because each load fetches the full list for ids. A failed
        // request leaves the list as it was.
        CommonApi.getRecommendApi(ids).submit(new RequestBack<ResponseData<List<Goods>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<List<Goods>> data) {
                simpleRequestData(data.getContent(), 0, 0);
            }

            @Override
            public void onFailed(ERR err) {

            }
        });
    }

    public void setIds(String ids) {
        // ids is stored before refreshLoading runs, so any request made from it carries the new
        // value.
        this.ids = ids;
        refreshLoading();
    }
}
