/*
 * Brand zone screen that connects a search box, an ad banner and a brand grid. initView links the
 * banner to the grid before initData starts the first load with an empty keyword. A search
 * callback of type 100 reloads the grid with the entered keyword. Tapping a brand opens the goods
 * list filtered by that brand's id and titled with its name.
 */
package com.belsatra.qyg.main.page_home.brand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXActivity;
import com.belsatra.qyg.bean.common.GoodsWords;
import com.belsatra.qyg.bean.common.HomeUnit;
import com.belsatra.qyg.main.page_home.goods_list.GoodsListActivity;
import com.belsatra.qyg.main.page_home.goods_list.view.GoodsSearchView;
import com.belsatra.qyg.tools.OnAppListener;

public class NewBrandActivity extends BaseXActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, NewBrandActivity.class);
        context.startActivity(intent);
    }

    private GoodsSearchView beand_search_view;
    private BrandBannerView beand_banner_view;
    private BrandListView beand_list_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_brand;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("品牌专区");
    }

    @Override
    protected void initView() {
        super.initView();
        beand_search_view = findViewById(R.id.beand_search_view);
        beand_search_view.setHint("输入品牌关键字");
        beand_banner_view = findViewById(R.id.beand_banner_view);
        beand_list_view = findViewById(R.id.beand_list_view);
        // This link has to exist before initData calls unData, because the request's success
        // callback writes to the banner through it.
        beand_list_view.setBannerView(beand_banner_view);
    }

    @Override
    protected void initListener() {
        super.initListener();
        beand_list_view.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到品牌的列表去
                HomeUnit homeUnit = (HomeUnit) beand_list_view.getAdapter().getData().get(position);
                GoodsWords goodsWords = new GoodsWords();
                // brandId is a String, so the id is turned into text by concatenating it with an
                // empty string.
                goodsWords.brandId = homeUnit.getId() + "";
                GoodsListActivity.start(NewBrandActivity.this, homeUnit.getName(), goodsWords);
            }
        });

        beand_search_view.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int type, Object... datas) {
                //商品搜索结果
                if (type == 100) {
                    // A missing or non-String datas[0] throws, and the exception is swallowed, so
                    // the grid keeps its current keyword and contents.
                    try {
                        String keyword = (String) datas[0];

                        beand_list_view.unData(keyword);

                    } catch (Exception ignored) {

                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load sends an empty keyword through the same path that searches use.
        beand_list_view.unData("");
    }
}
