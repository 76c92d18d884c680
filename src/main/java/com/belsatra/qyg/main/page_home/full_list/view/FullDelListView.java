/*
 * Shows a paged list of the goods in one combination through FullDelAdapter, with pull-to-refresh
 * and load-more both switched on. setIds stores the combination id and calls refreshLoading. The
 * httpRequestData override asks CommonApi for one page of that combination's goods. On a code-200
 * response it passes the page's data, current page and last page to simpleRequestData.
 */
package com.belsatra.qyg.main.page_home.full_list.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseLitsViewGroup;
import com.belsatra.qyg.base.xxbase.http.bean.XPageData;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.full_list.adapter.FullDelAdapter;
import com.belsatra.qyg.main.page_home.full_list.bean.FullListBean;

import java.util.ArrayList;

public class FullDelListView extends BaseLitsViewGroup {

    /**
     * Holds Java's default of 0 until setIds runs, so a request made before then is sent with id
     * 0.
     */
    private int combinationId;

    public FullDelListView(Context context) {
        super(context);
    }

    public FullDelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullDelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FullDelListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new FullDelAdapter(new ArrayList<>());
    }

    @Override
    protected void httpRequestData(int page) {
        // The page argument goes through unchanged together with the stored combinationId. Both
        // callbacks call hideLoading, so the loading state is cleared whether the call succeeds or
        // fails.
        CommonApi.buildFullCombinationInfo(combinationId, page).submit(new RequestBack<ResponseData<XPageData<Goods>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<XPageData<Goods>> xPageDataResponseData) {
                hideLoading();
                // Only code 200 counts as success. Any other code shows the server's message as a
                // long toast and passes nothing to simpleRequestData.
                if (xPageDataResponseData.getCode() == 200) {
                    simpleRequestData(xPageDataResponseData.getContent().data, xPageDataResponseData.getContent().current_page, xPageDataResponseData.getContent().last_page);
                } else {
                    CmToast.showLong(getContext(), xPageDataResponseData.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A network failure shows no toast, unlike a non-200 response.
                hideLoading();
            }
        });
    }

    @Override
    protected boolean isRefresh() {
        return true;
    }

    @Override
    protected boolean isLoadMore() {
        return true;
    }

    /**
     * Only bean.id is used. The id is stored before refreshLoading so that any reload this call
     * starts already sees the new combination.
     */
    public void setIds(FullListBean bean) {
        combinationId = bean.id;
        refreshLoading();
    }
}
