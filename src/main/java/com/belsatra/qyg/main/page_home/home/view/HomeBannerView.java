package com.belsatra.qyg.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belsatra.qyg.app.Const;
import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;

import java.util.List;

/**
 * The home page's top banner carousel, in the home banner's size ratio.
 */
public class HomeBannerView extends HomeAcrossbannerView {
    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdvDatas(List<HomeBanner> list) {
        setData(list, (double) Const.HOME_banner_height / Const.HOME_banner_width);
    }
}
