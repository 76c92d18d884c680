/*
 * Loads the goods that match the current GoodsWords page by page and binds each to an
 * item_goods_regmn row through GoodsItemClass. upData replaces the words and reloads from the
 * start; each request sends the page number with those words, and on success the current and last
 * page go to simpleRequestData. Tapping the row body opens the goods detail, and any other
 * clickable child opens GoodsAddPop when stock is above 0 and shows a toast otherwise. goodsWords
 * starts as an empty GoodsWords, so a load before upData still has criteria.
 */
package com.belsatra.qyg.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseLitsViewGroup;
import com.belsatra.qyg.base.xxbase.http.bean.XPageData;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.bean.common.GoodsWords;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.goods_list.GoodsAddPop;
import com.belsatra.qyg.module.goods.GoodsDetailActivity;
import com.belsatra.qyg.tools.ToastUtils;
import com.belsatra.qyg.tools.item.GoodsItemClass;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;

import java.util.ArrayList;

/**
 * The goods that match a GoodsWords, 40 a page, as GoodsItemClass rows: a row opens the detail,
 * its cart button GoodsAddPop.
 */
public class GoodsListView extends BaseLitsViewGroup {
    private GoodsWords goodsWords = new GoodsWords();

    public GoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        // The binding matches FullDelAdapter's, but this adapter has its own child-click handling.
        BaseQuickAdapter<Goods, BaseViewHolder> adapter = new BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_goods_regmn, new ArrayList<Goods>()) {
            @Override
            protected void convert(BaseViewHolder helper, Goods item) {
                GoodsItemClass.setNewGoodsItem(mContext, helper, item);
            }
        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Goods goods = (Goods) adapter.getData().get(position);
                if (view.getId() == R.id.regmn_lyout) {
                    GoodsDetailActivity.start(getContext(), goods.getId());
                } else if (goods.getQuantity() > 0) {
                    new GoodsAddPop(getContext(), GoodsAddPop.setData(goods)).show();
                } else {
                    ToastUtils.show("暂无库存");
                }
            }
        });
        return adapter;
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
        CommonApi.buildGoodsList1Api2(page, goodsWords).submit(new RequestBack<ResponseData<XPageData<Goods>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<XPageData<Goods>> data) {
                // A non-200 code and a missing content are both treated as errors, so the loading
                // view is hidden and the server message is shown.
                if (data.getCode() == 200 && data.getContent() != null) {
                    simpleRequestData(data.getContent().data, data.getContent().current_page, data.getContent().last_page);
                } else {
                    hideLoadingView();
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A failed request only hides the loading view, and the rows already shown stay.
                hideLoadingView();
            }
        });
    }

    /** Shows the goods matching these words, from the first page. */
    public void upData(GoodsWords goodsWords) {
        // The words are assigned before refreshLoading so that the reload's first request uses
        // them.
        this.goodsWords = goodsWords;
        refreshLoading();
    }
}
