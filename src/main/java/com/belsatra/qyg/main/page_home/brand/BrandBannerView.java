/*
 * Auto-playing, rounded banner of brand ads that stays hidden until setAdvDatas gets a non-empty
 * list. iniCreate creates the two lists and hides the view, and iniView sizes and styles the
 * banner. setAdvDatas then refills itemList and the parallel imgList, and it builds a new image
 * adapter each time. The view's context must be a LifecycleOwner, because it is cast to one to
 * attach the banner's lifecycle observer.
 */
package com.belsatra.qyg.main.page_home.brand;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.lifecycle.LifecycleOwner;

import com.belsatra.qyg.R;
import com.belsatra.qyg.app.Const;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;
import com.belsatra.qyg.main.page_home.home.view.adapter.HomeImageAdapter;
import com.belsatra.qyg.tools.DisplayUtil;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.SkipTools;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BrandBannerView extends BaseXViewGroup {

    //页面banner图部分
    private Banner banner;
    private HomeImageAdapter imageAdapter;
    /**
     * Image urls kept in the same order as itemList, so banner position i matches itemList.get(i).
     */
    private List<String> imgList;
    private List<HomeBanner> itemList;

    public BrandBannerView(Context context) {
        super(context);
    }

    public BrandBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BrandBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_brand_adv_top;
    }

    @Override
    public void iniCreate(Context context) {
        itemList = new ArrayList<>();
        imgList = new ArrayList<>();
        //先隐藏
        setVisibility(GONE);
    }

    @Override
    public void iniView() {
        banner = findViewById(R.id.v_banner);

        //设置banner高度
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams param = banner.getLayoutParams();
        // The height keeps the home banner's height-to-width ratio against the full screen width.
        // Multiplying before dividing keeps integer precision that dividing first would lose.
        param.height = metrics.widthPixels * Const.HOME_banner_height / Const.HOME_banner_width;
        banner.setLayoutParams(param);

        // 添加指示器，海报圆角
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setLoopTime(5000);
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is rebuilt from the view's current size with a 10dp corner radius;
                // setClipToOutline below makes the banner content clip to it.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dip2px(getContext(), 10));
            }
        });
        banner.setClipToOutline(true);
    }

    public void setAdvDatas(List<HomeBanner> list) {
        // An empty list hides the view and returns without changing the stored lists or the
        // adapter.
        if (ListUtils.isEmpty(list)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // Clearing first makes each call replace the earlier banner set instead of adding to it.
        itemList.clear();
        imgList.clear();
        itemList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            imgList.add(list.get(i).img);
        }

        imageAdapter = new HomeImageAdapter(imgList);
        // The cast throws ClassCastException if the view is hosted in a context that is not a
        // LifecycleOwner.
        banner.setAdapter(imageAdapter).addBannerLifecycleObserver((LifecycleOwner) getContext());

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The position indexes itemList directly, which works because imgList was filled
                // from the same list in the same order.
                SkipTools.newSkipAdv(getContext(), itemList.get(position));
            }
        });

        //设置指示器属性
        banner.setIndicatorWidth(DisplayUtil.dip2px(getContext(), 8), DisplayUtil.dip2px(getContext(), 10));
        banner.setIndicatorSelectedColor(getResources().getColor(R.color.C1));
        //绑定生命周期
        banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setIndicatorSpace(DisplayUtil.dip2px(getContext(), 6));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //解决手势冲突
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // While a finger moves, the parent is told not to intercept, so a swipe keeps paging
            // the banner instead of scrolling the parent.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
