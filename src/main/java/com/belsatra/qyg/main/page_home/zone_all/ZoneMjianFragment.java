/*
 * Shows the full-reduction combinations in one list. When one is tapped, that list gives way to a
 * detail panel that shows the combination's goods, with its name as the title, and the back button
 * swaps them again. In the detail list, the row body opens the goods detail screen and the add
 * button opens a GoodsAddPop for that goods. The page colour comes from the "color" argument set
 * by newInstance, and the list's first load starts in initData.
 */
package com.belsatra.qyg.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.full_list.bean.FullListBean;
import com.belsatra.qyg.main.page_home.full_list.view.FullDelListView;
import com.belsatra.qyg.main.page_home.full_list.view.FullListView;
import com.belsatra.qyg.main.page_home.goods_list.GoodsAddPop;
import com.belsatra.qyg.module.goods.GoodsDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.ui.other.CmToast;

/**
 * The full-reduction tab: the combinations; a tapped one shows its goods until "back".
 */
public class ZoneMjianFragment extends ZoneBaseFragment {
    private FullListView zmj_list;
    private FullDelListView zmj_del;
    private View zmj_del_lyout;
    private TextView zmj_title;

    public static ZoneMjianFragment newInstance(String color) {
        Bundle bundle = new Bundle();
        // Stored as a Serializable String under "color"; initView reads it back with the same key
        // and cast.
        bundle.putSerializable("color", color);
        ZoneMjianFragment fragment = new ZoneMjianFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_mjian;
    }

    @Override
    protected void initView() {
        super.initView();
        zmj_list = findViewById(R.id.zmj_list);
        zmj_del = findViewById(R.id.zmj_del);
        zmj_del_lyout = findViewById(R.id.zmj_del_lyout);
        zmj_title = findViewById(R.id.zmj_title);
        // No arguments, or an empty colour, leaves the layout's own background. Color.parseColor
        // takes forms such as "#FF8800" and throws IllegalArgumentException on anything else, so
        // callers must pass a valid colour string.
        String color = getArguments() == null ? null : (String) getArguments().getSerializable("color");
        if (!TextUtils.isEmpty(color)) {
            findViewById(R.id.zmj_lyout).setBackgroundColor(Color.parseColor(color));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        zmj_list.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped FullListBean gives both the panel title and, through setIds, the
                // goods that the detail list shows.
                FullListBean bean = (FullListBean) adapter.getData().get(position);
                zmj_title.setText(bean.name);
                zmj_list.setVisibility(View.GONE);
                zmj_del_lyout.setVisibility(View.VISIBLE);
                zmj_del.setIds(bean);
            }
        });
        findViewById(R.id.zmj_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only visibility switches back. The detail list keeps its last content and the
                // title keeps the last name until another combination is tapped.
                zmj_del_lyout.setVisibility(View.GONE);
                zmj_list.setVisibility(View.VISIBLE);
            }
        });
        zmj_del.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Goods bean = (Goods) adapter.getData().get(position);
                // Only two child ids are handled, the row body and the add button; a click on any
                // other child does nothing.
                if (view.getId() == R.id.regmn_lyout) {
                    // An id of 0 means the goods was not found, so a toast shows instead of the
                    // detail screen opening.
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
        // Starts the combinations list's first load once the listeners are in place.
        zmj_list.refreshLoading();
    }
}
