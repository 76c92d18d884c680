package com.belsatra.qyg.bean.common;

import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;

import java.util.List;

/**
 * The brand area: its banners and the brands that match the keyword.
 */
public class NewBrandBean {
    public List<HomeBanner> banner;
    public List<HomeUnit> list;
}
