/*
 * Grid cells for HomeBanner links, each an image with an optional title. A tap looks up the banner
 * at the tapped position and hands it to SkipTools.newSkipAdv.
 */
package com.belsatra.qyg.main.page_home.home.view.adapter;

import android.view.View;

import com.belsatra.qyg.R;
import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.SkipTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Picture links (shortcuts, picture blocks, brands): an image with its title under it; a tap
 * follows the link.
 */
public class HomePicAdapter extends BaseQuickAdapter<HomeBanner, BaseViewHolder> {

    public HomePicAdapter(List<HomeBanner> data) {
        super(R.layout.item_home_pic, data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getData() reads the adapter's current list, so the tap follows whatever list the
                // adapter holds at that moment.
                SkipTools.newSkipAdv(view.getContext(), getData().get(position));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBanner item) {
        ImgDown.load(holder.getView(R.id.home_pic_img), item.img);
        holder.setText(R.id.home_pic_name, item.title);
        // setGone here takes "visible": a title that is null or "" hides the name view, and "Tea"
        // shows it.
        holder.setGone(R.id.home_pic_name, item.title != null && !item.title.isEmpty());
    }
}
