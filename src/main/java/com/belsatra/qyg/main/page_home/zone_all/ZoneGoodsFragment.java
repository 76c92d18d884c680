/*
 * Goods zone page: a search view with menu tabs above a goods list, both filtered through one
 * GoodsWords object. initData calls getMunid, which fetches the menus for groupId, gives them to
 * the search view and loads goods for the first menu's tag. After that, the search view's callback
 * updates either the label or the keyword in words and reloads the list. Row taps open the goods
 * detail or the add-to-cart popup.
 */
package com.belsatra.qyg.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.bean.common.GoodsWords;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.goods_list.GoodsAddPop;
import com.belsatra.qyg.main.page_home.zone_all.bean.ZTitleItemBean;
import com.belsatra.qyg.main.page_home.zone_all.view.ZoneGoodsListView;
import com.belsatra.qyg.main.page_home.zone_all.view.ZoneSearchView;
import com.belsatra.qyg.module.goods.GoodsDetailActivity;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.OnAppListener;

import java.util.List;

public class ZoneGoodsFragment extends ZoneBaseFragment {

    private String groupId;
    private String color;
    private ZoneGoodsListView view_zone_goods;
    private LinearLayout view_zone_lyout;
    private ZoneSearchView view_zone_search;
    private List<ZTitleItemBean> itemMunList;
    /**
     * Shared filter for every load: each callback changes one field and leaves the other, so a tab
     * change keeps the last typed keyword and a new keyword keeps the current tab's label.
     */
    private GoodsWords words;

    /**
     * 创建实例
     */
    public static ZoneGoodsFragment newInstance(String groupId, String color) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupId", groupId);
        bundle.putSerializable("color", color);
        ZoneGoodsFragment fragment = new ZoneGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_goods;
    }

    @Override
    protected void initCreate(View view) {
        super.initCreate(view);
        // Created once here, so the search callback and getMunid both write into the same
        // instance.
        words = new GoodsWords();
        Bundle bundle = getArguments();
        if (bundle != null) {
            groupId = (String) bundle.getSerializable("groupId");
            color = (String) bundle.getSerializable("color");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        view_zone_lyout = findViewById(R.id.view_zone_lyout);
        view_zone_search = findViewById(R.id.view_zone_search);
        view_zone_goods = findViewById(R.id.view_zone_goods);

        if (!TextUtils.isEmpty(color)) {
            view_zone_lyout.setBackgroundColor(Color.parseColor(color));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        view_zone_search.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int type, Object... objects) {
                // Type 100 carries the chosen menu item and type 101 the search text; other types
                // are ignored.
                switch (type) {
                    case 100:
                        ZTitleItemBean title = (ZTitleItemBean) objects[0];
                        // Only the label changes; a keyword from an earlier search stays in words
                        // and is sent with it.
                        words.customizedLabel = title.tag_id;
                        view_zone_goods.upData(words);
                        break;
                    case 101:
                        String key = (String) objects[0];
                        // The keyword is combined with whatever label the current tab set, not
                        // sent alone.
                        words.keyWords = key;
                        view_zone_goods.upData(words);
                        break;
                }
            }
        });

        view_zone_goods.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Goods bean = (Goods) view_zone_goods.getAdapter().getData().get(position);
                switch (view.getId()) {
                    case R.id.regmn_lyout: //查看商品详情
                        // A row whose id is 0 shows a toast and stops, so the detail screen is
                        // never opened with id 0.
                        if (bean.getId() == 0) {
                            CmToast.showLong(getContext(), "未查询到商品信息");
                            return;
                        }
                        GoodsDetailActivity.start(getContext(), bean.getId());
                        break;
                    case R.id.regmn_add: //商品
                        new GoodsAddPop(getContext(), GoodsAddPop.setData(bean)).show();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getMunid();
    }

    /**
     * 获取Menu
     */
    private void getMunid() {
        showLoadingView();
        CommonApi.buildGetMenusById(groupId).submit(new RequestBack<ResponseData<List<ZTitleItemBean>>>() {
            @Override
            public void onSuccess(ResponseData<List<ZTitleItemBean>> data) {
                hideLoadingView();
                if (data.getCode() == 200) {
                    itemMunList = data.getContent();
                    // With an empty or missing menu, or a code other than 200, the search view
                    // gets no tabs and the goods list is not loaded here.
                    if (!ListUtils.isEmpty(itemMunList)) {
                        view_zone_search.setData(itemMunList);
                        // Marks the first menu as selected and makes its tag_id the starting
                        // label, so the first goods load matches the first tab.
                        itemMunList.get(0).isCheck = true;
                        words.customizedLabel = itemMunList.get(0).tag_id;
                        view_zone_goods.upData(words);
                    }
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A failure only clears the loading view; the list stays unloaded until the search
                // view reports a choice.
                hideLoadingView();
            }

            @Override
            public void onStart() {

            }
        });
    }
}
