/*
 * A paged list of combination offers, loaded from the combination-list API with pull refresh and
 * load more both turned on. Each row shows the name, description, price and current set count, and
 * registers four child views for clicks so that the adapter's child-click listener can handle add,
 * remove, typed count and confirm. Each page of results goes to simpleRequestData together with
 * its current and last page numbers.
 */
package com.belsatra.qyg.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseLitsViewGroup;
import com.belsatra.qyg.base.xxbase.http.bean.XPageData;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.main.page_home.combination.ComBean;
import com.belsatra.qyg.tools.BankTools;
import com.belsatra.qyg.tools.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;

import java.util.ArrayList;

/**
 * The combination offers, paged; each row has -, the number of sets, + and add to cart.
 */
public class ZoneComListView extends BaseLitsViewGroup {
    public ZoneComListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new BaseQuickAdapter<ComBean, BaseViewHolder>(R.layout.item_zone_com, new ArrayList<ComBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, ComBean item) {
                helper.setText(R.id.zcom_name, item.name);
                helper.setText(R.id.zcom_msg, item.describe);
                helper.setText(R.id.zcom_price, BankTools.showRmbMoney(item.price));
                // The set count shown comes from item.num, so it changes only when the bean
                // changes and the row is bound again.
                helper.setText(R.id.re_zcom_edt, Tools.subZeroAndDot(item.num));
                // These four ids become clickable only here; what a click does is decided by the
                // adapter's OnItemChildClickListener.
                helper.addOnClickListener(R.id.re_zcom_add, R.id.re_zcom_remove, R.id.re_zcom_edt, R.id.re_zcom_ok);
            }
        };
    }

    @Override
    protected boolean isRefresh() {
        return true;
    }

    @Override
    protected boolean isLoadMore() {
        return true;
    }

    @Override
    protected void httpRequestData(int page) {
        CommonApi.buildCombinationList(page).submit(new RequestBack<ResponseData<XPageData<ComBean>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<XPageData<ComBean>> data) {
                // The loading view closes on both success and failure, so no reply leaves it
                // showing.
                hideLoadingView();
                if (data.getCode() == 200) {
                    // The page numbers go with the rows to the base list's paging, which receives
                    // the current page and the last page from the reply.
                    simpleRequestData(data.getContent().data, data.getContent().current_page, data.getContent().last_page);
                } else {
                    // A non-200 code shows the server's message and leaves the rows as they were.
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A failed call closes the loading view without any message.
                hideLoadingView();
            }
        });
    }
}
