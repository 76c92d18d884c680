/*
 * Full-width picture carousel that stays hidden until setData gets a non-empty list. setData sizes
 * the banner from the screen width, maps each HomeBanner to its img URL for HomeImageAdapter, and
 * handles taps by looking up the HomeBanner at the tapped position. Subclasses pick the ratio.
 */
package com.belsatra.qyg.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;
import com.belsatra.qyg.main.page_home.home.view.adapter.HomeImageAdapter;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.SkipTools;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-width picture carousel whose height is the screen width times the given ratio; a tap on
 * a picture follows its link. Hidden while the list is empty.
 */
public class HomeAcrossbannerView extends BaseXViewGroup {
    /**
     * Looked up once in iniView; setData relies on it and replaces its adapter and click listener
     * on each call.
     */
    private Banner banner;

    public HomeAcrossbannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void iniView() {
        banner = findViewById(R.id.home_across_banner);
        banner.setIndicator(new CircleIndicator(getContext()));
        // Pages change every 5000 ms, so every 5 seconds.
        banner.setLoopTime(5000);
        // Hidden from the start so that nothing empty shows before the first setData.
        setVisibility(GONE);
    }

    public void setData(final List<HomeBanner> list, double ratio) {
        // A null or empty list hides the view and leaves the banner's old adapter in place.
        if (ListUtils.isEmpty(list)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // Height is the screen width times ratio, cut down to an int. Example: width 1080 and
        // ratio 0.4 give 432 px. A ratio of 0 gives a height of 0.
        params.height = (int) (getResources().getDisplayMetrics().widthPixels * ratio);
        banner.setLayoutParams(params);
        List<String> imgs = new ArrayList<>();
        for (HomeBanner b : list) imgs.add(b.img);
        // The context must be a LifecycleOwner, such as an AppCompatActivity, or this cast throws
        // ClassCastException.
        banner.setAdapter(new HomeImageAdapter(imgs)).addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position indexes the original list, which lines up with imgs because imgs was
                // built from it in the same order.
                SkipTools.newSkipAdv(getContext(), list.get(position));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_across_banner;
    }
}
