package com.belsatra.qyg.tools;

import android.text.TextUtils;
import android.widget.ImageView;

import com.belsatra.qyg.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;

/**
 * Image loading through Glide. The load forms differ in the placeholder shown while loading and
 * on error, and in caching.
 */
public class ImgDown {

    /**
     * Glide model for the url: a GlideUrl, or the url itself when it is empty (GlideUrl refuses
     * empty urls).
     */
    public static Object getGlideUrl(String url) {
        if (TextUtils.isEmpty(url)) return url;
        return new GlideUrl(url);
    }

    public static void load(ImageView view, String url) {
        Glide.with(view).load(getGlideUrl(url)).placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder).into(view);
    }

    public static void loadGoods(ImageView view, String url) {
        load(view, url);
    }

    public static void loadBanner(ImageView view, String url) {
        load(view, url);
    }

    public static void load_home_goods150(ImageView view, String url) {
        Glide.with(view).load(getGlideUrl(url)).override(150, 150).placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder).into(view);
    }

    /**
     * No placeholder: the view keeps its own background until the image arrives.
     */
    public static void load_null(ImageView view, String url) {
        Glide.with(view).load(getGlideUrl(url)).into(view);
    }

    public static void load_null_750(ImageView view, String url) {
        load_null(view, url);
    }

    /**
     * Icons (often animated GIFs, which Glide detects itself) that the server may change under
     * the same url, so nothing is cached.
     */
    public static void loadNoCacheGif(ImageView view, String url) {
        Glide.with(view).load(getGlideUrl(url)).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
    }
}
