/*
 * Shows a two-column, paged grid of recommended goods under three horizontal tabs, loaded from a
 * server endpoint by getButHttp. Each tab carries a type value that is sent with every request.
 * Picking a tab, pulling to refresh, tapping the empty view or the first initData call resets page
 * to 0, so page 1 is fetched; load-more asks for the page after the last one received. Each answer
 * sets page, pageAll and whether load-more stays on, then replaces or extends the grid. Adding an
 * item opens GoodsAddPop and reports back through the CartEmpView given by setCartEmpView, so that
 * view has to be set before an add completes.
 */
package com.belsatra.qyg.main.page_cart.new_cart.cart_emp;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.base.xxbase.http.OKHttp;
import com.belsatra.qyg.base.xxbase.http.bean.HttpRoot;
import com.belsatra.qyg.base.xxbase.http.bean.XPageData;
import com.belsatra.qyg.base.xxbase.http.call.StringCallBack;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.goods_list.GoodsAddPop;
import com.belsatra.qyg.module.goods.GoodsDetailActivity;
import com.belsatra.qyg.tools.DisplayUtil;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.OnAppListener;
import com.belsatra.qyg.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车空数据为你推荐
 */
public class CartButfragment extends BaseXFragment {
    /**
     * Owner view whose listener is told, with code 100, when a goods add popup reports a change;
     * it is set through setCartEmpView.
     */
    private CartEmpView cartEmpView;

    /**
     * Builds the fragment with an empty argument bundle, so it takes no parameters.
     */
    public static CartButfragment newInstance() {
        Bundle bundle = new Bundle();
        CartButfragment cartButfragment = new CartButfragment();
        cartButfragment.setArguments(bundle);
        return cartButfragment;
    }

    private RecyclerView tjbut_re;
    private CartButGoodsAdapter adapter;

    private CartButTitleAdapter titleAdapter;
    private RecyclerView tjbut_title_re;
    private List<CartButTitleInfo> titleList;
    private SmartRefreshLayout but_refresh;
    /**
     * Holds the number of the last page received, with 0 meaning nothing yet, so each request asks
     * for page + 1. Example: after current_page 2 of last_page 3, load-more asks for pageNumber 3,
     * and the answer with current_page 3 turns load-more off.
     */
    private int page = 0;
    /**
     * Last page number reported by the server, compared with page to decide whether load-more
     * stays enabled.
     */
    private int pageAll = 0;
    /**
     * Tab type sent as the request's type parameter; initCreate sets it to 1 to match the first
     * tab, which starts selected.
     */
    private int type = 0;

    @Override
    protected void initCreate(View view) {
        super.initCreate(view);
        adapter = new CartButGoodsAdapter(new ArrayList<>());
        titleList = new ArrayList<>();
        titleList.add(new CartButTitleInfo("热销商品", 1));
        titleList.add(new CartButTitleInfo("猜您喜欢", 2));
        titleList.add(new CartButTitleInfo("常购清单", 3));
        titleList.get(0).isChack = true;

        titleAdapter = new CartButTitleAdapter(titleList);
        type = 1;
    }

    @Override
    protected void initView() {
        super.initView();
        but_refresh = findViewById(R.id.but_refresh);
        tjbut_title_re = findViewById(R.id.tjbut_title_re);

        but_refresh.setEnableLoadMoreWhenContentNotFull(false); //是否在列表不满一页时候开启上拉加载功能
        but_refresh.setEnableLoadMore(true); //是否启用上拉加载功能
        but_refresh.setEnableRefresh(true); //是否启用下拉刷新功能

        tjbut_re = findViewById(R.id.tjbut_re);
        tjbut_re.setAdapter(adapter);
        tjbut_re.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Keeps the grid at least one window tall, even when only a few items are loaded.
        tjbut_re.setMinimumHeight(DisplayUtil.getWindowsHeight(getActivity()));

        tjbut_title_re = findViewById(R.id.tjbut_title_re);
        tjbut_title_re.setAdapter(titleAdapter);
        tjbut_title_re.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tjbut_title_re.setNestedScrollingEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart_but;
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < titleList.size(); i++) {
                    titleList.get(i).isChack = false;
                }
                CartButTitleInfo titleInfo = titleList.get(position);
                titleInfo.isChack = true;
                type = titleInfo.type;
                titleAdapter.notifyDataSetChanged();
                showButLoadingView();
                page = 0;
                getButHttp();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Goods goods = (Goods) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.cart_but_lyout:
                        if (goods.getId() == 0) {
                            ToastUtils.show("未查询到商品信息");
                        } else {
                            GoodsDetailActivity.start(getContext(), goods.getId());
                        }
                        break;
                    case R.id.cart_but_add:
                        if (goods.getQuantity() > 0) {
                            GoodsAddPop goodsAddPop = new GoodsAddPop(getContext(), GoodsAddPop.setData(goods));
                            goodsAddPop.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
                                @Override
                                public void onCallback(int type, Object... obj) {
                                    // Forwards any popup change to CartEmpView's listener with
                                    // code 100, ignoring the popup's own type and values.
                                    cartEmpView.getListener().onCallback(100);
                                }
                            });
                            goodsAddPop.show();
                        } else {
                            ToastUtils.show("暂无库存");
                        }
                        break;
                }
            }
        });

        but_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                getButHttp();
            }
        });

        but_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getButHttp();
            }
        });
    }

    @Override
    protected void initData() {
        // The first load requests page 1 of type 1, the tab selected in initCreate.
        super.initData();
        page = 0;
        getButHttp();
    }

    /**
     * Requests 20 goods of the current type for page number page + 1, with client_type 1. A
     * non-200 code toasts the server message and shows the empty view, and so does an empty data
     * list. Any exception while reading the body also falls back to the empty view.
     */
    public void getButHttp() {
        Map<String, Object> params = new HashMap<>();
        params.put("client_type", 1);
        params.put("pageNumber", page + 1);
        params.put("type", type);
        params.put("pageSize", 20);
        // The tab this request is for: an answer that comes after another tab was chosen is dropped.
        final int requestType = type;
        OKHttp.get(params, "https://api.shop.example/api/promotion/ad/intact/recommended_floor", new StringCallBack<HttpRoot<XPageData<Goods>>>(getContext()) {

            @Override
            public void onSuccess(Response<HttpRoot<XPageData<Goods>>> response) {
                if (requestType != type) return;
                try {
                    if (response.body().code != 200) {
                        CmToast.showLong(getContext(), response.body().message);
                        showButEmptyView();
                    } else {
                        if (ListUtils.isEmpty(response.body().content.data)) {
                            showButEmptyView();
                        } else {
                            // Takes page and pageAll from the answer instead of incrementing
                            // locally. Load-more stays enabled only while page is below pageAll.
                            pageAll = response.body().content.last_page;
                            page = response.body().content.current_page;
                            if (page >= pageAll) {
                                but_refresh.setEnableLoadMore(false);
                            } else {
                                but_refresh.setEnableLoadMore(true);
                            }
                            hideButEmptyView();
                            hideButLoadingView();
                            List<Goods> list = response.body().content.data;
                            // Page 1 or lower replaces the grid, so a refresh or tab switch drops
                            // the old items. Later pages are appended, for example current_page 2
                            // adds to the page 1 items.
                            if (page <= 1) {
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                            }
                        }
                    }
                } catch (Exception e) {
                    showButEmptyView();
                }
            }

            @Override
            public void onError(Response<HttpRoot<XPageData<Goods>>> response) {
                super.onError(response);
                if (requestType != type) return;
                showButEmptyView();
            }

            @Override
            public void onFinish() {
                // Stops both the refresh and the load-more indicators once the request ends,
                // whether it succeeded or failed.
                but_refresh.finishRefresh();
                but_refresh.finishLoadMore();
            }
        });
    }

    public void setCartEmpView(CartEmpView cartEmpView) {
        this.cartEmpView = cartEmpView;
    }


    /**
     * The loading and empty views exclude each other: showing either one hides the other.
     */
    private void showButLoadingView() {
        findViewById(R.id.but_loading).setVisibility(View.VISIBLE);
        hideButEmptyView();
    }

    private void hideButLoadingView() {
        findViewById(R.id.but_loading).setVisibility(View.GONE);
    }

    private void showButEmptyView() {
        findViewById(R.id.but_empty).setVisibility(View.VISIBLE);
        // The empty view doubles as a retry button that reloads from page 1. Its listener is set
        // again on each show, replacing the previous one.
        findViewById(R.id.but_empty).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                page = 0;
                getButHttp();
            }
        });
        hideButLoadingView();
    }

    private void hideButEmptyView() {
        findViewById(R.id.but_empty).setVisibility(View.GONE);
    }

}
