/*
 * Fragment that shows a PlayShopListView of live-room goods and forwards an ids string from its
 * arguments to that view. A tap on an item's confirm control opens a PlayAddPop for that item only
 * while its cartBasketStatus is 0. The fragment registers itself as the popup's listener, so
 * results come back through onCallback. Code 102 redraws the adapter rows and then calls upQu,
 * while 101 only calls upQu.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.VideoPShopBean;
import com.belsatra.qyg.main.page_home.live.hv_play.pop.PlayAddPop;
import com.belsatra.qyg.main.page_home.live.hv_play.view.PlayShopListView;
import com.belsatra.qyg.tools.OnAppListener;

public class HoriShopFragment extends BaseXFragment implements OnAppListener.OnViewChangeListener {
    private PlayShopListView view_play_shop;
    private String ids;

    public static HoriShopFragment newInstance(String ids) {
        Bundle args = new Bundle();
        args.putString("ids", ids);
        HoriShopFragment fragment = new HoriShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initCreate(View rootView) {
        super.initCreate(rootView);
        Bundle args = getArguments();
        // If there are no arguments, ids stays null and initView skips setIds.
        if (args != null) {
            ids = args.getString("ids");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        view_play_shop = findViewById(R.id.view_play_shop);
        // Only non-empty ids reach the list view; a null or empty string leaves setIds uncalled.
        if (!TextUtils.isEmpty(ids))
            view_play_shop.setIds(ids);
    }

    @Override
    protected void initListener() {
        super.initListener();

        view_play_shop.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.re_play_ok) {
                    VideoPShopBean bean = (VideoPShopBean) view_play_shop.getAdapter().getData().get(position);
                    // Any non-zero status ignores the tap; PlayAddPop sets the status to 1 on this
                    // same bean after adding, so later taps on the row do nothing.
                    if (bean.cartBasketStatus == 0) {
                        PlayAddPop pop = new PlayAddPop(getContext(), bean);
                        // With the fragment as listener, PlayAddPop's onCallback(102) after a
                        // successful add lands in onCallback below.
                        pop.setOnViewChangeListener(HoriShopFragment.this);
                        pop.show();
                    }
                }

            }
        });
    }

    public PlayShopListView getShopView() {
        return view_play_shop;
    }

    @Override
    public void onCallback(int stationId, Object... object) {
        switch (stationId) {
            case 101:
                view_play_shop.upQu();
                break;
            case 102:
                // The redraw picks up the cartBasketStatus change that the popup made on the bean,
                // and upQu runs after it.
                view_play_shop.getAdapter().notifyDataSetChanged();
                view_play_shop.upQu();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hori_shop;
    }
}
