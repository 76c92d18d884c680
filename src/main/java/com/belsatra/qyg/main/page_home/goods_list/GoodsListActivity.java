/*
 * start puts a title and a GoodsWords into the intent; initView sets the title and passes the
 * words to the GoodsListView in the layout, which loads the matching goods from the first page.
 */
package com.belsatra.qyg.main.page_home.goods_list;

import android.content.Context;
import android.content.Intent;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXActivity;
import com.belsatra.qyg.bean.common.GoodsWords;
import com.belsatra.qyg.main.page_home.goods_list.view.GoodsListView;

/** The goods that match a search (keyword, brand, label...) under the given title. */
public class GoodsListActivity extends BaseXActivity {

    public static void start(Context context, String title, GoodsWords goodsWords) {
        Intent starter = new Intent(context, GoodsListActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("words", goodsWords);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(getIntent().getStringExtra("title"));
        // A missing words extra falls back to an empty GoodsWords, so the list still loads.
        GoodsWords words = (GoodsWords) getIntent().getSerializableExtra("words");
        ((GoodsListView) findViewById(R.id.goods_list_view)).upData(words == null ? new GoodsWords() : words);
    }
}
