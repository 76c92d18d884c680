/*
 * Flattens a list of groups, each carrying a list of Goods, into one row list for a popup
 * RecyclerView: each group becomes a header row (itemType 1) followed by one goods row (itemType
 * 2) per item. iniCreateData builds that list, initView hands it to PopLsAdapter, and initListener
 * attaches clicks to that adapter, so the three must run in this order. Tapping a goods row opens
 * its detail page.
 */
package com.belsatra.qyg.module.goods.pop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.ui.other.CmToast;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXPopup;
import com.belsatra.qyg.bean.common.GdelLsjl;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.module.goods.GoodsDetailActivity;
import com.belsatra.qyg.module.goods.adapter.PopLsAdapter;
import com.belsatra.qyg.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsLsPop extends BaseXPopup {
    private List<GdelLsjl> beanList;

    private RecyclerView view_ls_re;
    private PopLsAdapter adapter;

    public GoodsLsPop(Context context, Object... objects) {
        super(context, 4, objects);
    }

    @Override
    public void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        List<GdelLsjl> beans = (List<GdelLsjl>) objects[0];
        // With no groups the popup hides at once and no rows are built.
        if (ListUtils.isEmpty(beans)) {
            hide();
            return;
        }
        // Rows are appended, so calling this again adds to the earlier rows instead of replacing
        // them.
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        GdelLsjl bean;
        // Example: two groups holding 2 and 3 goods give 7 rows: header, goods, goods, header,
        // goods, goods, goods.
        for (int index = 0; index < beans.size(); index++) {
            bean = beans.get(index);
            // The group object itself serves as the header row, while each goods item is wrapped
            // in a new object below.
            bean.itemType = 1;
            beanList.add(bean);
            List<Goods> goods = beans.get(index).data;
            for (int i = 0; i < goods.size(); i++) {
                GdelLsjl lsjl = new GdelLsjl();
                lsjl.dataItem = goods.get(i);
                lsjl.itemType = 2;
                beanList.add(lsjl);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        view_ls_re = findViewById(R.id.view_ls_re);
        adapter = new PopLsAdapter(beanList);
        view_ls_re.setAdapter(adapter);
        view_ls_re.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GdelLsjl bean = beanList.get(position);
                // A day's header row has no goods to open.
                if (bean.itemType == 1) return;
                // An id of 0 means there are no goods to open, so a toast is shown instead.
                if (bean.dataItem.getId() == 0) {
                    CmToast.showLong(getContext(), "未查询到商品信息");
                    return;
                }
                GoodsDetailActivity.start(getContext(), bean.dataItem.getId());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_ls_goods;
    }
}
