/*
 * Loads one goods by the id passed to start and fills the detail screen; a failed load replaces
 * the scroll content with a message. initData sends the detail request and the viewing-history
 * request side by side, so either may finish first. goods and history stay null until their
 * request succeeds, and the click handlers check for that. setGoods binds image, name, price
 * state, stock, labels and the key/value rows that GoodsAddPop.setData builds for the goods.
 */
package com.belsatra.qyg.module.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseXActivity;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.bean.common.GdelLsjl;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.currency.PopAddItemBean;
import com.belsatra.qyg.main.page_home.goods_list.GoodsAddPop;
import com.belsatra.qyg.main.page_home.goods_list.GoodsTabsView;
import com.belsatra.qyg.module.goods.fragment.ImageFdPop;
import com.belsatra.qyg.module.goods.pop.GoodsJoinPop;
import com.belsatra.qyg.module.goods.pop.GoodsLsPop;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.ToastUtils;
import com.belsatra.qyg.tools.Tools;
import com.belsatra.qyg.tools.item.GoodsStatePriceClass;
import com.belsatra.qyg.ui.activits.CartActivity;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;

import java.util.List;

/**
 * Goods detail: the goods from the server (image, price, labels, detail rows). The image opens
 * ImageFdPop, 浏览记录 the account's goods history in GoodsLsPop, add to cart GoodsAddPop, or
 * GoodsJoinPop while the price is not open to the buyer (审核中).
 */
public class GoodsDetailActivity extends BaseXActivity {
    /**
     * Read from the "id" extra; 0 if the intent carries none.
     */
    private int goodsId;
    /**
     * Null until the detail request succeeds; the image and add handlers do nothing before then.
     */
    private Goods goods;
    /**
     * Null until the history request returns 200; then whatever list the server sent.
     */
    private List<GdelLsjl> history;

    private TextView gd_msg, gd_name, gd_price, gd_yprice, gd_stock;
    private ImageView gd_img;
    private GoodsTabsView gd_tabs;
    private LinearLayout gd_info;
    private View gd_scroll;

    public static void start(Context context, int id) {
        Intent starter = new Intent(context, GoodsDetailActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("商品详情");
        goodsId = getIntent().getIntExtra("id", 0);
        gd_msg = findViewById(R.id.gd_msg);
        gd_scroll = findViewById(R.id.gd_scroll);
        gd_img = findViewById(R.id.gd_img);
        gd_name = findViewById(R.id.gd_name);
        gd_price = findViewById(R.id.gd_price);
        gd_yprice = findViewById(R.id.gd_yprice);
        gd_stock = findViewById(R.id.gd_stock);
        gd_tabs = findViewById(R.id.gd_tabs);
        gd_info = findViewById(R.id.gd_info);
    }

    @Override
    protected void initListener() {
        super.initListener();
        gd_img.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The big image needs goods.getImg, so taps before the detail loads are ignored.
                if (goods != null) new ImageFdPop(GoodsDetailActivity.this, goods.getImg()).show();
            }
        });
        findViewById(R.id.gd_history).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // An empty history shows a toast instead of an empty popup.
                if (ListUtils.isEmpty(history)) {
                    ToastUtils.show("暂无浏览记录");
                } else {
                    new GoodsLsPop(GoodsDetailActivity.this, history).show();
                }
            }
        });
        findViewById(R.id.gd_cart).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                CartActivity.start(GoodsDetailActivity.this);
            }
        });
        findViewById(R.id.gd_add).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The checks run in order: an unloaded goods does nothing, a price closed to the
                // buyer offers GoodsJoinPop before stock is looked at, and only a stock above 0
                // opens GoodsAddPop; for example a priced goods with quantity 0 gets the
                // out-of-stock toast.
                if (goods == null) return;
                if (!goods.isPriceEnable()) {
                    new GoodsJoinPop(GoodsDetailActivity.this).show();
                } else if (goods.getQuantity() <= 0) {
                    ToastUtils.show("暂无库存");
                } else {
                    new GoodsAddPop(GoodsDetailActivity.this, GoodsAddPop.setData(goods)).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the detail request drives the loading view; the history request runs without one
        // and its failure just leaves history null.
        showLoadingView();
        CommonApi.buildGoodsDetailApi(goodsId, "detail", null).submit(new RequestBack<ResponseData<Goods>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<Goods> data) {
                hideLoadingView();
                // A 200 with no content is treated like an error code and shows the server
                // message.
                if (data.getCode() == 200 && data.getContent() != null) {
                    setGoods(data.getContent());
                } else {
                    showMsg(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
                // A network failure shows a fixed message and hides the scroll area, so no
                // half-filled detail is left on screen.
                showMsg("网络异常，请稍后重试");
            }
        });
        CommonApi.buildViewDetailLogApi(goodsId).submit(new RequestBack<ResponseData<List<GdelLsjl>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<GdelLsjl>> data) {
                if (data.getCode() == 200) history = data.getContent();
            }

            @Override
            public void onFailed(ERR err) {
            }
        });
    }

    /**
     * Switches the screen to the message state: besides the toast, the text goes in gd_msg and the
     * whole goods area is hidden.
     */
    private void showMsg(String msg) {
        CmToast.showLong(this, msg);
        gd_msg.setText(msg);
        gd_msg.setVisibility(View.VISIBLE);
        gd_scroll.setVisibility(View.GONE);
    }

    private void setGoods(Goods goods) {
        this.goods = goods;
        ImgDown.load(gd_img, goods.getImg());
        gd_name.setText(goods.getName());
        // GoodsStatePriceClass decides what the two price views show from the goods' state.
        GoodsStatePriceClass.state_show_price(goods, gd_price, gd_yprice);
        // A quantity of 0 or less shows the out-of-stock text instead of a count.
        gd_stock.setText(goods.getQuantity() > 0 ? "库存: " + Tools.subZeroAndDot(goods.getQuantity()) : "暂无库存");
        gd_tabs.setTabs(goods.getLabel());
        // Cleared first so a second setGoods call does not append a second set of rows.
        gd_info.removeAllViews();
        // Each key/value pair GoodsAddPop prepares for the add popup also becomes one detail row
        // here, so both show the same fields.
        for (PopAddItemBean item : GoodsAddPop.setData(goods).itemList) {
            View row = View.inflate(this, R.layout.view_del_other_item, null);
            ((TextView) row.findViewById(R.id.other_name)).setText(item.Key);
            ((TextView) row.findViewById(R.id.other_msg)).setText(item.Msg);
            gd_info.addView(row);
        }
    }
}
