/*
 * Banner adapter over image URL strings. Each page is a bare ImageView that fills the banner, is
 * cropped to it, and is loaded through ImgDown.loadBanner.
 */
package com.belsatra.qyg.main.page_home.home.view.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsatra.qyg.tools.ImgDown;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages that each show one image, filling the banner.
 */
public class HomeImageAdapter extends BannerAdapter<String, HomeImageAdapter.ImageHolder> {

    public HomeImageAdapter(List<String> imageUrls) {
        super(imageUrls);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT on both sides makes every page the full size of the banner.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // The cast holds because onCreateHolder only ever creates an ImageView as the holder's
        // view.
        ImgDown.loadBanner((ImageView) holder.itemView, data);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageHolder(ImageView view) {
            super(view);
        }
    }
}
