/*
 * Shows one type of value-added order as a paged list. newInstance stores the type in the
 * arguments; initData finds the OrderListView, copies the type into it and only then calls
 * refreshLoading, so every page request carries it. httpRequestData turns the list's 1-based page
 * into the API's 0-based one and passes rows and page bounds to simpleRequestData.
 */
package com.belsatra.qyg.module.increment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseLitsViewGroup;
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.base.xxbase.http.bean.XPageData;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.module.increment.bean.IncrementOrderBean;
import com.belsatra.qyg.tools.BankTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;

import java.util.ArrayList;

/**
 * The value-added orders of one type (1000 prepaid packages, 1001 coupons), paged.
 */
public class IncrementOrderFragment extends BaseXFragment {
    /**
     * Creating the fragment here is what gives initData a non-null arguments bundle holding
     * "type".
     */
    public static IncrementOrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IncrementOrderFragment fragment = new IncrementOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_increment_order;
    }

    @Override
    protected void initData() {
        super.initData();
        OrderListView list = findViewById(R.id.increment_list);
        // Set before refreshLoading, because the first request reads type; left unset it would
        // stay 0.
        list.type = getArguments().getInt("type");
        list.refreshLoading();
    }

    /**
     * Paged order list whose type field is sent with every page request.
     */
    public static class OrderListView extends BaseLitsViewGroup {
        /**
         * Package-private so the enclosing fragment can set it; 0 until initData does.
         */
        int type;

        public OrderListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected BaseQuickAdapter setAdapter() {
            return new BaseQuickAdapter<IncrementOrderBean, BaseViewHolder>(R.layout.item_increment_order, new ArrayList<IncrementOrderBean>()) {
                @Override
                protected void convert(BaseViewHolder helper, IncrementOrderBean item) {
                    helper.setText(R.id.inc_name, item.name);
                    helper.setText(R.id.inc_number, "订单号: " + item.order_number);
                    // The price comes as a double and is formatted by BankTools.showRmbMoney.
                    helper.setText(R.id.inc_price, BankTools.showRmbMoney(item.price));
                    helper.setText(R.id.inc_time, item.create_time);
                    // status is shown exactly as the server sends it, with no mapping to other
                    // text.
                    helper.setText(R.id.inc_state, item.status);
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
            // buildOrderRechargeApi counts pages from 0, this list from 1.
            CommonApi.buildOrderRechargeApi(type, page - 1).submit(new RequestBack<ResponseData<XPageData<IncrementOrderBean>>>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(ResponseData<XPageData<IncrementOrderBean>> data) {
                    hideLoadingView();
                    if (data.getCode() == 200) {
                        // On a 200 the rows and current_page/last_page go to the base list; any
                        // other code leaves the list and shows the server message.
                        simpleRequestData(data.getContent().data, data.getContent().current_page, data.getContent().last_page);
                    } else {
                        CmToast.showLong(getContext(), data.getMessage());
                    }
                }

                @Override
                public void onFailed(ERR err) {
                    // A failed request only hides the loading view, keeping rows already shown.
                    hideLoadingView();
                }
            });
        }
    }
}
