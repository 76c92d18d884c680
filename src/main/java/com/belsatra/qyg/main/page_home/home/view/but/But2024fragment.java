/*
 * Fragment showing a paged two-column goods list under three selectable tabs, with an optional
 * banner row of recommended pictures at the top of the first page. initCreate reads the pictures
 * from the arguments and builds the tabs, initView wires both lists, and initData fetches the
 * first page. Tab clicks, load-more and the empty-view retry all go through getButHttp. page and
 * type are shared state: page is the last page the server confirmed, and a reply is applied only
 * if type is unchanged since its request was sent.
 */
package com.belsatra.qyg.main.page_home.home.view.but;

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
import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;
import com.belsatra.qyg.main.page_home.home.x_bean.HomeButListBase;
import com.belsatra.qyg.module.goods.GoodsDetailActivity;
import com.belsatra.qyg.tools.DisplayUtil;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class But2024fragment extends BaseXFragment {
    private HomeButGoodsAdapter adapter;
    private ClassicsFooter home_refresh_but;
    private SmartRefreshLayout but_refresh;
    private RecyclerView tjbut_re;
    /**
     * Last loaded page number, 0 before any load; requests ask for page + 1, so resetting this to
     * 0 refetches page 1.
     */
    private int page = 0;
    private int pageAll = 0;
    /**
     * Type value of the selected tab sent to the server; it must match the checked entry in
     * titleList.
     */
    private int type = 0;
    private HomeButTitleAdapter titleAdapter;
    private List<HomeButTitleInfo> titleList;
    private List<HomeBanner> recommendPic;
    private RecyclerView tjbut_title_re;

    /**
     * The list is stored in the Bundle as Serializable, so the cast throws unless the list passed
     * in is itself Serializable.
     */
    public static But2024fragment newInstance(List<HomeBanner> recommendPic) {
        Bundle args = new Bundle();
        args.putSerializable("recommendPic", (Serializable) recommendPic);
        But2024fragment fragment = new But2024fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initCreate(View view) {
        super.initCreate(view);
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                recommendPic = (List<HomeBanner>) bundle.getSerializable("recommendPic");
            }
        } catch (Exception e) {
            // A failed read falls back to an empty list, so no banner row is added.
            recommendPic = new ArrayList<>();
        }
        adapter = new HomeButGoodsAdapter(new ArrayList<>());
        titleList = new ArrayList<>();
        titleList.add(new HomeButTitleInfo("热销商品", 1));
        titleList.add(new HomeButTitleInfo("猜您喜欢", 2));
        titleList.add(new HomeButTitleInfo("常购清单", 3));
        // The first tab starts checked, and type is set to 1 to match it, so the first request
        // loads that tab.
        titleList.get(0).isChack = true;
        titleAdapter = new HomeButTitleAdapter(titleList);
        this.type = 1;
    }

    @Override
    protected void initView() {
        super.initView();
        but_refresh=findViewById(R.id.but_refresh);
        home_refresh_but=findViewById(R.id.home_refresh_but);
        tjbut_title_re=findViewById(R.id.tjbut_title_re);

        // Load-more fires only once the list overflows the screen, and pull-to-refresh is off, so
        // new data comes only from load-more, tab clicks and the retry view.
        but_refresh.setEnableLoadMoreWhenContentNotFull(false);
        but_refresh.setEnableLoadMore(true);
        but_refresh.setEnableRefresh(false);
        this.tjbut_re = this.findViewById(R.id.tjbut_re);
        tjbut_re.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // The banner row (type 1) takes both columns.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == 1 ? 2 : 1;
            }
        });
        tjbut_re.setLayoutManager(gridLayoutManager);
        tjbut_re.setMinimumHeight(DisplayUtil.getWindowsHeight(getActivity()));
        this.tjbut_title_re = findViewById(R.id.tjbut_title_re);
        this.tjbut_title_re.setAdapter(titleAdapter);
        this.tjbut_title_re.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tjbut_title_re.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one tab is checked at a time: all flags are cleared before the clicked one
                // is set.
                for (int i = 0; i < titleList.size(); i++) {
                    titleList.get(i).isChack = false;
                }
                HomeButTitleInfo chack = titleList.get(position);
                chack.isChack = true;
                type = chack.type;
                titleAdapter.notifyDataSetChanged();
                showButLoadingView();
                // page is reset so the new tab starts from page 1, and the type change makes any
                // reply still pending for the old tab be dropped.
                page = 0;
                getButHttp();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Banner rows register a click on home_but_img, which matches no case here, so
                // only goods rows react.
                HomeButListBase item = (HomeButListBase) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.home_but_lyout:
                        Goods goods_0 = item.goodsList;
                        // An id of 0 is treated as missing goods and shows a toast instead of
                        // opening the detail page.
                        if (goods_0.getId() == 0) {
                            ToastUtils.show("未查询到商品信息");
                            return;
                        }
                        GoodsDetailActivity.start(getContext(), goods_0.getId());
                        break;
                    case R.id.home_but_add:
                        Goods goods_1 = item.goodsList;
                        // The add popup opens only when stock is above zero.
                        if (goods_1.getQuantity() > 0) {
                            new GoodsAddPop(getContext(), GoodsAddPop.setData(goods_1)).show();
                        } else {
                            ToastUtils.show("暂无库存");
                        }
                        break;
                }
            }
        });
        // 加载更多
        but_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current page and type, so it requests the next page of the
                // selected tab.
                getButHttp();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading view covers the list until the first reply; showButLoadingView also hides
        // any empty view.
        showButLoadingView();
        this.page = 0;
        getButHttp();
    }

    /**
     * Replaces the footer reference; initView assigns it from the layout, so a call made before
     * initView is overwritten.
     */
    public void setButRefresh(ClassicsFooter home_refresh_but) {
        this.home_refresh_but=home_refresh_but;
    }

    public void getButHttp(){
        Map<String, Object> map = new HashMap<>();
        map.put("client_type", 1);
        // Server pages start at 1: with page 2 loaded, this asks for page 3.
        map.put("pageNumber", this.page + 1);
        map.put("type", this.type);
        map.put("pageSize",20); //每页20
        // The tab this request is for: an answer that comes after another tab was chosen is dropped.
        final int requestType = this.type;

        OKHttp.get(map,"https://www.shop-api.example/api/promotion/ad/intact/recommended_floor", new StringCallBack<HttpRoot<XPageData<Goods>>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<XPageData<Goods>>> response) {
                if (requestType != type) return;
                try {
                    // A non-200 code shows the server message and the empty view; an empty data
                    // list also ends in the empty view, even when loading a later page.
                    if(response.body().code!=200){
                        CmToast.showLong(But2024fragment.this.getContext(), response.body().message);
                        showButEmptyView();
                        return;
                    }
                    if (ListUtils.isEmpty(response.body().content.data)) {
                        showButEmptyView();
                        return;
                    }
                    // Paging state comes from the server; e.g. current_page 3 with last_page 3
                    // turns load-more off, while current_page 1 with last_page 3 leaves it on.
                    pageAll = response.body().content.last_page;
                    page = response.body().content.current_page;
                    if (page >= pageAll) {
                        but_refresh.setEnableLoadMore(false);
                    } else {
                        but_refresh.setEnableLoadMore(true);
                    }
                    hideButEmptyView();
                    hideButLoadingView();

                    List<Goods> data = response.body().content.data; // 拿到原始数据
                    List<HomeButListBase> item = new ArrayList<>();
                    // The banner row is added only on the first page and only when pictures were
                    // passed in, so it stays at position 0 as later pages are appended.
                    if (response.body().content.current_page <= 1) {
                        if (!ListUtils.isEmpty(recommendPic)) {
                            HomeButListBase base = new HomeButListBase(1);
                            base.recommendPic = recommendPic;
                            item.add(base);
                        }
                    }
                    for (int i = 0; i < data.size(); i++) {
                        HomeButListBase base = new HomeButListBase(2);
                        base.goodsList = data.get(i);
                        item.add(base);
                    }
                    // Page 1 replaces the whole list, which clears the previous tab's goods; later
                    // pages are appended.
                    if (page <= 1) {
                        adapter.setNewData(item);
                    } else {
                        adapter.addData(item);
                    }
                } catch (Exception e) {
                    // Any exception while reading the body, such as a null content, shows the
                    // empty view.
                    showButEmptyView();
                }
            }
            @Override
            public void onError(Response<HttpRoot<XPageData<Goods>>> response) {
                super.onError(response);
                // An error for a tab that is no longer selected is ignored, so it does not cover
                // the current tab's list.
                if (requestType != type) return;
                showButEmptyView();
            }
            @Override
            public void onFinish() {
                // Stops the footer's load-more state after every request, including replies that
                // were dropped.
                but_refresh.finishLoadMore();
            }
        });
    }

    private void showButLoadingView() {
        findViewById(R.id.but_loading).setVisibility(View.VISIBLE);
        hideButEmptyView();
    }

    private void hideButLoadingView() {
        findViewById(R.id.but_loading).setVisibility(View.GONE);
    }

    private void showButEmptyView() {
        findViewById(R.id.but_empty).setVisibility(View.VISIBLE);
        // The retry reloads page 1 for the tab selected at click time, because type is read when
        // the request is built.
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
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_but;
    }
}
