/*
 * Brand grid that loads brands for the current keyword and passes the banner list from the same
 * response to a linked BrandBannerView. setBannerView must be called before the first request
 * succeeds, because onSuccess calls setAdvDatas through that field. unData stores the keyword that
 * httpRequestData sends and then calls refreshLoading.
 */
package com.belsatra.qyg.main.page_home.brand;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseLitsViewGroup;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.bean.common.NewBrandBean;

import java.util.ArrayList;

public class BrandListView extends BaseLitsViewGroup {
    //品牌专区的广告图
    private BrandBannerView beand_banner_view;
    //搜索关键字
    public String keyword = "";

    public BrandListView(Context context) {
        super(context);
    }

    public BrandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BrandListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected RecyclerView.LayoutManager setLayoutManager() {
        //品牌专区直接划分为三列来显示
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new BrandListAdapter(new ArrayList<>());
    }

    @Override
    protected boolean isRefresh() {
        return true;
    }

    @Override
    protected void httpRequestData(final int pageIndex) {
        // The keyword field is read when the request is built, so the value from the latest unData
        // call is the one sent.
        CommonApi.buildBrandAreaApi(keyword, 0).submit(new RequestBack<ResponseData<NewBrandBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<NewBrandBean> response) {
                hideLoadingView();
                // Only code 200 updates the banner and the list; any other code shows the server
                // message as a long toast and leaves the current data in place.
                if (response.getCode() == 200) {
                    //获取到的结果
                    beand_banner_view.setAdvDatas(response.getContent().banner);
                    int hot = 0;
                    int is_show_all = 0;
                    simpleRequestData(response.getContent().list, hot, is_show_all);
                } else {
                    CmToast.showLong(getContext(), response.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A failed request only hides the loading view; no toast is shown and the grid
                // keeps its previous contents.
                hideLoadingView();
            }
        });
    }

    public void setBannerView(BrandBannerView beand_banner_view) {
        this.beand_banner_view = beand_banner_view;
    }

    public void unData(String keyword) {
        this.keyword = keyword;
        refreshLoading();
    }
}
