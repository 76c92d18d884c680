/*
 * Banner adapter that draws each BannerBpBean page as a four-column grid of goods. onCreateHolder
 * inflates a page layout that holds one RecyclerView. onBindView passes that list view and the
 * page's goods to setList, which builds a fresh HomeBpAdapter once the list view has been laid
 * out.
 */
package com.belsatra.qyg.main.page_home.home.view.baopin_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.main.page_home.home.x_bean.HomeXGoods;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BpListBannerAdapter extends BannerAdapter<BannerBpBean, BpListBannerAdapter.BannerViewHolder> {

    public BpListBannerAdapter(List<BannerBpBean> mDatas) {
        super(mDatas);

    }

    //更新数据
    @Override
    public void onBindView(BannerViewHolder holder, BannerBpBean data, int position, int size) {
        setList(holder.itemView.getContext(), holder.banner_goods_re, data.list);
    }

    /**
     * Deferred with post so that getHeight returns the laid-out height rather than zero. That
     * height becomes every item's row height in HomeBpAdapter, so each grid row is as tall as the
     * banner page.
     */
    private void setList(Context context, RecyclerView banner_goods_re, List<HomeXGoods> item) {
        banner_goods_re.post(new Runnable() {
            @Override
            public void run() {
                int reh = banner_goods_re.getHeight();

                HomeBpAdapter adapter = new HomeBpAdapter(item, reh);
                banner_goods_re.setAdapter(adapter);
                banner_goods_re.setLayoutManager(new GridLayoutManager(context, 4));
                banner_goods_re.setNestedScrollingEnabled(false);

            }
        });

    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_banner_goods, parent, false));
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        RecyclerView banner_goods_re;

        public BannerViewHolder(View view) {
            super(view);
            this.banner_goods_re = view.findViewById(R.id.banner_goods_re);
        }
    }
}
