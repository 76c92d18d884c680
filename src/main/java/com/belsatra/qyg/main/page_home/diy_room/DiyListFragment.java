/*
 * Shows the goods of one special district, page by page. newInstance stores the PostDiy in the
 * arguments; initData gives it to the DiyGoodsView in the layout and starts the first load, and
 * each page request sends the page number with that PostDiy. Tapping the row body opens the goods
 * detail, and the add button opens GoodsAddPop. postDiy must be set before refreshLoading because
 * every request reads it.
 */
package com.belsatra.qyg.main.page_home.diy_room;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseLitsViewGroup;
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.base.xxbase.http.bean.XPageData;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.diy_room.bean.PostDiy;
import com.belsatra.qyg.main.page_home.full_list.adapter.FullDelAdapter;
import com.belsatra.qyg.main.page_home.goods_list.GoodsAddPop;
import com.belsatra.qyg.module.goods.GoodsDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;

import java.util.ArrayList;

/**
 * A special district's goods, paged.
 */
public class DiyListFragment extends BaseXFragment {

    public static DiyListFragment newInstance(PostDiy postDiy) {
        Bundle bundle = new Bundle();
        // Passing it through the arguments bundle keeps it across fragment recreation, which is
        // why PostDiy is Serializable.
        bundle.putSerializable("postDiy", postDiy);
        DiyListFragment fragment = new DiyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diy_list;
    }

    @Override
    protected void initListener() {
        super.initListener();
        final DiyGoodsView list = findViewById(R.id.diy_list);
        list.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods is read from the adapter's current data at the tapped position.
                Goods bean = (Goods) adapter.getData().get(position);
                if (view.getId() == R.id.regmn_lyout) {
                    // An id of 0 gives nothing to open, so a toast is shown instead of the detail
                    // screen.
                    if (bean.getId() == 0) {
                        CmToast.showLong(getContext(), "未查询到商品信息");
                        return;
                    }
                    GoodsDetailActivity.start(getContext(), bean.getId());
                } else if (view.getId() == R.id.regmn_add) {
                    new GoodsAddPop(getContext(), GoodsAddPop.setData(bean)).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        DiyGoodsView list = findViewById(R.id.diy_list);
        // postDiy is assigned before refreshLoading so that the first request carries the district
        // criteria.
        list.postDiy = (PostDiy) getArguments().getSerializable("postDiy");
        list.refreshLoading();
    }

    public static class DiyGoodsView extends BaseLitsViewGroup {
        /**
         * Set by the enclosing fragment and read on every page request.
         */
        PostDiy postDiy;

        public DiyGoodsView(Context context, AttributeSet attrs) {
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

        @Override
        protected void httpRequestData(int page) {
            CommonApi.buildDiyGoodsList(page, postDiy).submit(new RequestBack<ResponseData<XPageData<Goods>>>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(ResponseData<XPageData<Goods>> data) {
                    // The loading view is hidden before the code check, so it clears on error
                    // responses too.
                    hideLoadingView();
                    if (data.getCode() == 200) {
                        // On code 200, the page's goods and its current and last page numbers go
                        // to simpleRequestData; any other code shows the server message.
                        simpleRequestData(data.getContent().data, data.getContent().current_page, data.getContent().last_page);
                    } else {
                        CmToast.showLong(getContext(), data.getMessage());
                    }
                }

                @Override
                public void onFailed(ERR err) {
                    // A failure only hides the loading view, and the rows already shown stay.
                    hideLoadingView();
                }
            });
        }
    }
}
