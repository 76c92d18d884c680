/*
 * Shows a paged list of full-combination entries, each a FullListBean rendered by FullListAdapter,
 * with pull-to-refresh and load-more both switched on. httpRequestData asks CommonApi for one page
 * of the combination list. A code-200 response passes that page's data, current page and last page
 * to simpleRequestData. Any other code shows the server message, and a network failure only clears
 * the loading indicator.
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
import com.belsatra.qyg.main.page_home.full_list.adapter.FullListAdapter;
import com.belsatra.qyg.main.page_home.full_list.bean.FullListBean;

import java.util.ArrayList;

public class FullListView extends BaseLitsViewGroup {

    public FullListView(Context context) {
        super(context);
    }

    public FullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FullListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new FullListAdapter(new ArrayList<>());
    }

    @Override
    protected void httpRequestData(int page) {
        // Unlike the goods list in FullDelListView, this request takes no id, only the page
        // number, so every instance asks for the same list.
        CommonApi.buildFullCombinationList(page).submit(new RequestBack<ResponseData<XPageData<FullListBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<XPageData<FullListBean>> xPageDataResponseData) {
                hideLoading();
                if (xPageDataResponseData.getCode() == 200) {
                    simpleRequestData(xPageDataResponseData.getContent().data, xPageDataResponseData.getContent().current_page, xPageDataResponseData.getContent().last_page);
                } else {
                    CmToast.showLong(getContext(), xPageDataResponseData.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // hideLoading runs on both paths so a failed request does not leave the loading
                // state showing. The failure itself is not reported to the user.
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
}
