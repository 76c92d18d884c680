/*
 * Fragment that shows a PlayTjShopListView of Goods and forwards an ids string from its arguments
 * to that view, the same way HoriShopFragment does. A tap on an item's layout opens
 * GoodsDetailActivity with the goods id. A tap on its add control opens a GoodsAddPop built from
 * the goods when stock is positive, and otherwise shows a toast. No listener is registered on that
 * popup, so this fragment does no refresh of its own after an add.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.goods_list.GoodsAddPop;
import com.belsatra.qyg.main.page_home.live.hv_play.view.PlayTjShopListView;
import com.belsatra.qyg.module.goods.GoodsDetailActivity;
import com.belsatra.qyg.tools.ToastUtils;

public class HoriTJShopFragment extends BaseXFragment {
    private PlayTjShopListView view_play_tjshop;
    private String ids;

    public static HoriTJShopFragment newInstance(String ids) {
        Bundle args = new Bundle();
        args.putString("ids", ids);
        HoriTJShopFragment fragment = new HoriTJShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initCreate(View rootView) {
        super.initCreate(rootView);
        Bundle args = getArguments();
        // If there are no arguments, ids stays null and setIds is skipped in initView.
        if (args != null) {
            ids = args.getString("ids");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        view_play_tjshop = findViewById(R.id.view_play_tjshop);
        // Only non-empty ids are forwarded to the list view.
        if (!TextUtils.isEmpty(ids))
            view_play_tjshop.setIds(ids);
    }

    @Override
    protected void initListener() {
        super.initListener();
        view_play_tjshop.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast runs before the clicked id is checked, so every child click assumes the
                // adapter's data list holds Goods.
                Goods goods = (Goods) view_play_tjshop.getAdapter().getData().get(position);
                int id = view.getId();
                if (id == R.id.cate_lyout) {
                    GoodsDetailActivity.start(getContext(), goods.getId());
                } else if (id == R.id.cate_add) {
                    // Stock must be strictly positive; for example, a getStockNum of 0 shows the
                    // no-stock toast and never opens the popup.
                    if (goods.getStockNum()>0) {
                        GoodsAddPop pop = new GoodsAddPop(getContext(), GoodsAddPop.setData(goods));
                        pop.show();
                    } else ToastUtils.show("该商品暂无库存");
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hori_tjshop;
    }
}
