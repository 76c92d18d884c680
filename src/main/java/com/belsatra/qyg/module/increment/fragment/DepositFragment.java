/*
 * Lists the prepaid packages and orders one when its buy button is tapped. initView finds the
 * PackageListView, initListener hooks the adapter's child clicks to buy, and initData starts the
 * load, so the list must be found before the listener is attached. buy shows the loading view,
 * sends the package id, and reports success or the server's message in a toast; the list itself is
 * not reloaded afterwards.
 */
package com.belsatra.qyg.module.increment.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseLitsViewGroup;
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.module.increment.bean.DepositBean;
import com.belsatra.qyg.tools.BankTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The prepaid packages; a package's buy button orders it.
 */
public class DepositFragment extends BaseXFragment {
    private PackageListView deposit_list;

    public static DepositFragment newInstance() {
        return new DepositFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deposit;
    }

    @Override
    protected void initView() {
        super.initView();
        deposit_list = findViewById(R.id.deposit_list);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Only dep_buy is registered as a clickable child in convert, so this fires for that
        // button; position picks the package.
        deposit_list.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                buy((DepositBean) adapter.getData().get(position));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        deposit_list.refreshLoading();
    }

    private void buy(DepositBean bean) {
        // Hidden again in both callbacks, so a reply or a failure clears it.
        showLoadingView();
        CommonApi.buildBuyDepositApi(bean.id).submit(new RequestBack<ResponseData<Object>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<Object> data) {
                hideLoadingView();
                // A 200 reply means the purchase went through; any other code shows the server's
                // own message instead.
                CmToast.showLong(getContext(), data.getCode() == 200 ? "购买成功" : data.getMessage());
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
                CmToast.showLong(getContext(), "购买失败,请检查网络是否通畅");
            }
        });
    }

    /** The packages, all at once. */
    public static class PackageListView extends BaseLitsViewGroup {
        public PackageListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected BaseQuickAdapter setAdapter() {
            return new BaseQuickAdapter<DepositBean, BaseViewHolder>(R.layout.item_deposit, new ArrayList<DepositBean>()) {
                @Override
                protected void convert(BaseViewHolder helper, DepositBean item) {
                    helper.setText(R.id.dep_name, item.name);
                    // Prices are formatted by BankTools.showRmbMoney rather than shown as raw
                    // doubles.
                    helper.setText(R.id.dep_price, BankTools.showRmbMoney(item.price));
                    helper.setText(R.id.dep_msg, item.describe);
                    // Registers dep_buy with the child-click listener set in initListener.
                    helper.addOnClickListener(R.id.dep_buy);
                }
            };
        }

        @Override
        protected void httpRequestData(int page) {
            CommonApi.buildActivitsDepositApi().submit(new RequestBack<ResponseData<List<DepositBean>>>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(ResponseData<List<DepositBean>> data) {
                    hideLoadingView();
                    if (data.getCode() == 200) {
                        // Passes 0 for both current and last page, since the reply is a plain list
                        // with no paging data.
                        simpleRequestData(data.getContent(), 0, 0);
                    } else {
                        CmToast.showLong(getContext(), data.getMessage());
                    }
                }

                @Override
                public void onFailed(ERR err) {
                    // A failure only hides the loading view; the list keeps what it showed before.
                    hideLoadingView();
                }
            });
        }
    }
}
