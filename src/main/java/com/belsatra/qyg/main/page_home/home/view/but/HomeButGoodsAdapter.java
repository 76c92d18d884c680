/*
 * Multi-type adapter for the fragment's goods list: type 1 rows show a looping, rounded banner of
 * recommended pictures, and type 2 rows show one goods card. convert picks the binder from the
 * holder's view type, which comes from the type each HomeButListBase was built with. The
 * fragment's grid gives type 1 rows both columns. Click ids registered here are handled by the
 * fragment's child-click listener.
 */
package com.belsatra.qyg.main.page_home.home.view.but;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsatra.qyg.R;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.goods_list.view.GoodsAddView;
import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;
import com.belsatra.qyg.main.page_home.home.view.adapter.HomeImageAdapter;
import com.belsatra.qyg.main.page_home.home.x_bean.HomeButListBase;
import com.belsatra.qyg.tools.BankTools;
import com.belsatra.qyg.tools.DisplayUtil;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.SkipTools;
import com.belsatra.qyg.tools.Tools;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeButGoodsAdapter extends BaseMultiItemQuickAdapter<HomeButListBase, BaseViewHolder> {
    public HomeButGoodsAdapter(List<HomeButListBase> data) {
        super(data);
        // 1: 轮播图, 2: 商品
        addItemType(1, R.layout.item_view_home_bt_goods_img);
        addItemType(2, R.layout.item_view_home_bt_goods_rx);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeButListBase item) {
        switch (holder.getItemViewType()) {
            case 1:
                setBanner(holder, item.recommendPic);
                break;
            case 2:
                setGoods(holder, item.goodsList);
                break;
        }
    }

    private void setBanner(BaseViewHolder holder, List<HomeBanner> itemList) {
        List<String> imgs = new ArrayList<>();
        holder.addOnClickListener(R.id.home_but_img);
        Banner banner = holder.getView(R.id.home_but_img);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setLoopTime(5000);
        // The outline clips the banner to 10dp rounded corners; the setClipToOutline call below is
        // what applies it.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dip2px(getContext(), 10));
            }
        });
        banner.setClipToOutline(true);
        // Only image URLs go to HomeImageAdapter, while the click handler reads the HomeBanner at
        // the same position, so both lists must keep the same order.
        for (int i = 0; i < itemList.size(); i++) {
            imgs.add(itemList.get(i).img);
        }
        // The cast requires the adapter's context to be a LifecycleOwner, or binding the banner
        // throws ClassCastException.
        banner.setAdapter(new HomeImageAdapter(imgs)).addBannerLifecycleObserver((LifecycleOwner) getContext());

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position is the banner page index, used to find the HomeBanner to open.
                SkipTools.newSkipAdv(getContext(), itemList.get(position));
            }
        });
        banner.setIndicatorWidth(DisplayUtil.dip2px(getContext(), 8), DisplayUtil.dip2px(getContext(), 10));
        banner.setIndicatorSelectedColor(mContext.getResources().getColor(R.color.C1));
        banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setIndicatorSpace(DisplayUtil.dip2px(getContext(), 6));
    }

    private void setGoods(BaseViewHolder holder, Goods goods) {
        ImgDown.load(holder.getView(R.id.home_but_img), goods.getImg());
        holder.setText(R.id.home_but_name, goods.getName());
        holder.setText(R.id.home_but_gg, "规格: " + goods.getSpecification());
        holder.setText(R.id.home_but_xq, "有效期至: " + goods.getExpirationDate());
        holder.setText(R.id.home_but_cj, goods.getManufacturerName());
        holder.addOnClickListener(R.id.home_but_lyout, R.id.home_but_add);
        GoodsAddView add = holder.getView(R.id.home_but_add);
        // The cart image follows stock, consistent with the fragment refusing the add popup when
        // quantity is zero or less.
        add.setCartImg(goods.getQuantity() > 0);
        Tools.isGoodsSoon(goods, holder.getView(R.id.home_but_xq_img));
        // Without priceEnable, the price is replaced by a fixed review label, the same rule
        // HomeBpAdapter uses.
        if (goods.isPriceEnable()) {
            holder.setText(R.id.home_but_price, BankTools.showRmbMoney(goods.getSellingPrice(), goods.getUnit()));
        } else {
            holder.setText(R.id.home_but_price, "审核中");
        }
        // The error view is set on every bind, because a recycled holder would otherwise keep the
        // previous goods' state.
        if (goods.getQuantity() <= 0) {
            holder.setGone(R.id.home_but_error, true);
        } else {
            holder.setGone(R.id.home_but_error, false);
        }
    }
}
