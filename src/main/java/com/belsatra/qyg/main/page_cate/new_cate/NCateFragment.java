/*
 * Loads the category list once when data is first needed, marks the first category and fetches
 * page 1 of its goods; tapping a category on the left repeats that for the tapped one. The sift
 * button opens NCateSiftPop over the picked category's children, and a choice reported there
 * (callback type 101) fetches page 1 of that child instead. The fields cate and tag are the shared
 * state: getGoods queries tag when it is set and cate otherwise, so pick must run before any goods
 * request, and pick clears tag. page holds the page number the server last reported, and load-more
 * asks for the page after it.
 */
package com.belsatra.qyg.main.page_cate.new_cate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.base.xxbase.http.bean.XPageData;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_cate.new_cate.adapter.NCateListAdapter;
import com.belsatra.qyg.main.page_cate.new_cate.adapter.NCateRightAdapter;
import com.belsatra.qyg.main.page_cate.new_cate.bean.NewCateBean;
import com.belsatra.qyg.main.page_cate.new_cate.pop.NCateSiftPop;
import com.belsatra.qyg.main.page_home.goods_list.GoodsAddPop;
import com.belsatra.qyg.module.goods.GoodsDetailActivity;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.OnAppListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The category tab: the categories on the left (the picked one marked), the goods of the picked
 * category, or of the sub-category chosen in NCateSiftPop, on the right, page by page.
 */
public class NCateFragment extends BaseXFragment {
    private RecyclerView cate_left_re;
    private RecyclerView cate_right_re;
    private SmartRefreshLayout cate_refresh;
    private TextView cate_tag_name;
    private NCateListAdapter leftAdapter;
    private NCateRightAdapter rightAdapter;
    /**
     * leftAdapter is built on this same list, so clearing and refilling it and then notifying the
     * adapter (which pick does) updates the left column.
     */
    private List<NewCateBean> cateList = new ArrayList<>();
    //左侧选中的分类
    private NewCateBean cate;
    //筛选选中的子分类，没有时为null
    private NewCateBean tag;
    /**
     * Page number the server last reported for the goods shown; load-more requests page + 1.
     */
    private int page = 1;

    public static NCateFragment newInstance() {
        return new NCateFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ncate;
    }

    @Override
    protected void initView() {
        super.initView();
        cate_left_re = findViewById(R.id.cate_left_re);
        cate_right_re = findViewById(R.id.cate_right_re);
        cate_refresh = findViewById(R.id.cate_refresh);
        cate_tag_name = findViewById(R.id.cate_tag_name);
        leftAdapter = new NCateListAdapter(cateList);
        cate_left_re.setLayoutManager(new LinearLayoutManager(getContext()));
        cate_left_re.setAdapter(leftAdapter);
        rightAdapter = new NCateRightAdapter(new ArrayList<Goods>());
        cate_right_re.setLayoutManager(new LinearLayoutManager(getContext()));
        cate_right_re.setAdapter(rightAdapter);
        // Pull-to-refresh stays off; load-more starts off and is turned on by getGoods once a
        // response says more pages follow.
        cate_refresh.setEnableRefresh(false);
        cate_refresh.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pick(cateList.get(position));
            }
        });
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods comes from the adapter's own data, which getGoods replaces on page 1
                // and appends to on later pages.
                Goods goods = rightAdapter.getData().get(position);
                if (view.getId() == R.id.cate_lyout) {
                    GoodsDetailActivity.start(getContext(), goods.getId());
                } else if (view.getId() == R.id.cate_add) {
                    new GoodsAddPop(getContext(), GoodsAddPop.setData(goods)).show();
                }
            }
        });
        // Example: after page 2 has loaded, page is 2, so the next load-more asks for page 3.
        cate_refresh.setOnLoadMoreListener(refreshLayout -> getGoods(page + 1));
        findViewById(R.id.cate_btn_sift).setOnClickListener(v -> showSift());
    }

    @Override
    protected void initData() {
        super.initData();
        getCate();
    }

    private void getCate() {
        CommonApi.buildCateApi().submit(new RequestBack<ResponseData<List<NewCateBean>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<NewCateBean>> t) {
                // A non-200 code shows the server message and keeps the old list; an empty or null
                // list changes nothing, so no category is picked and no goods are fetched.
                if (t.getCode() != 200) {
                    CmToast.showLong(getContext(), t.getMessage());
                } else if (!ListUtils.isEmpty(t.getContent())) {
                    cateList.clear();
                    cateList.addAll(t.getContent());
                    // The first category is picked by default, and picking it also loads its
                    // goods.
                    pick(cateList.get(0));
                }
            }

            @Override
            public void onFailed(ERR err) {
            }
        });
    }

    /**
     * Marks the category on the left and lists all its goods (the sub-category choice is cleared).
     */
    private void pick(NewCateBean bean) {
        // This is an identity comparison, so only the passed instance is marked and every other
        // entry is unmarked.
        for (NewCateBean item : cateList) {
            item.isClick = item == bean;
        }
        leftAdapter.notifyDataSetChanged();
        cate = bean;
        // Clearing tag makes getGoods query the category itself rather than a sub-category left
        // over from an earlier sift.
        tag = null;
        cate_tag_name.setText(bean.name);
        getGoods(1);
    }

    private void showSift() {
        // Sifting needs a picked category that has children; before the first load, or for a
        // category without children, only a toast is shown.
        if (cate == null || ListUtils.isEmpty(cate.children)) {
            CmToast.showLong(getContext(), "暂无子分类");
            return;
        }
        NCateSiftPop pop = new NCateSiftPop(getContext(), cate.children);
        pop.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int type, Object... objects) {
                // Only type 101 is handled, and objects[0] is taken as the chosen child.
                if (type == 101) {
                    tag = (NewCateBean) objects[0];
                    // Both levels are shown; for example, parent A and child B give "A / B".
                    cate_tag_name.setText(cate.name + " / " + tag.name);
                    getGoods(1);
                }
            }
        });
        pop.show();
    }

    private void getGoods(final int pageNumber) {
        // A picked sub-category takes precedence over the category. cate is set here because each
        // call comes after pick, and load-more is only enabled by an earlier getGoods.
        NewCateBean category = tag != null ? tag : cate;
        CommonApi.buildAppIndexMenu(category.id + "", category.level + "", pageNumber).submit(new RequestBack<ResponseData<XPageData<Goods>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<XPageData<Goods>> t) {
                // finishLoadMore runs before the code check, so the footer stops spinning on error
                // responses too.
                cate_refresh.finishLoadMore();
                if (t.getCode() != 200 || t.getContent() == null) {
                    CmToast.showLong(getContext(), t.getMessage());
                    return;
                }
                XPageData<Goods> data = t.getContent();
                // page follows the number the server returns, not the number that was requested.
                page = data.current_page;
                if (pageNumber == 1) {
                    // Page 1 replaces the list, with an empty list when the server sends none, so
                    // switching category or sub-category never mixes goods; later pages append.
                    rightAdapter.setNewData(data.data == null ? new ArrayList<Goods>() : data.data);
                } else if (data.data != null) {
                    rightAdapter.addData(data.data);
                }
                // For example, current_page 3 of last_page 3 turns load-more off, while 2 of 3
                // keeps it on.
                cate_refresh.setEnableLoadMore(data.current_page < data.last_page);
            }

            @Override
            public void onFailed(ERR err) {
                // A failed request only stops the footer; page and the list stay as they were, so
                // the next load-more asks for the same page again.
                cate_refresh.finishLoadMore();
            }
        });
    }
}
