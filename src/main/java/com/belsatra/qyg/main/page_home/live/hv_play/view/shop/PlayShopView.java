/*
 * Shows one product card: setData fills the name, manufacturer, specification, formatted price and
 * thumbnail from a GoodsData, and tapping play_ok sends code 111 with the goods quantity, goodsId
 * and id to the listener, which PlayShopFramView sets to its VerticalPlayActivity.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.view.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hezong.live.bean.GoodsData;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.tools.BankTools;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.NoDoubleClickListener;

/**
 * 商品
 */
public class PlayShopView extends BaseXViewGroup {
    TextView play_name;
    ImageView play_img;
    TextView play_gs;
    TextView play_gg;
    TextView play_price;
    TextView play_ok;

    public PlayShopView(Context context) {
        super(context);
    }

    public PlayShopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayShopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayShopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_play_shop;
    }

    @Override
    public void iniView() {
        super.iniView();

        play_name = findViewById(R.id.play_name);
        play_img = findViewById(R.id.play_img);
        play_gs = findViewById(R.id.play_gs);
        play_gg = findViewById(R.id.play_gg);
        play_price = findViewById(R.id.play_price);
        play_ok = findViewById(R.id.play_ok);
    }

    @Override
    protected void initListener() {
        super.initListener();

        play_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // data must already have been set by setData; a tap before that dereferences a
                // null field.
                getListener().onCallback(111, data.goods.quantity, data.goods.goodsId, data.goods.id);
            }
        });

        play_price.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

            }
        });
    }

    /**
     * The goods shown on this card, kept so the click handler can send its ids after setData
     * returns.
     */
    GoodsData data;

    public void setData(GoodsData data) {
        this.data = data;
        play_name.setText(data.goods.name);
        play_gs.setText(data.goods.manufacturerName);
        play_gg.setText(data.goods.specification);
        // The price is passed through BankTools.showRmbMoney rather than shown as the raw value.
        play_price.setText(BankTools.showRmbMoney(data.goods.price));

        ImgDown.load(play_img, data.goods.thumbnail);
    }
}
