package com.belsatra.qyg.main.page_home.home.x_bean;

import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;

import java.util.List;

/**
 * The brand floor: a title that links to url, and the brands (logo, name, link).
 */
public class HomeXBrandList {
    public String title;
    public String url;
    public List<HomeBanner> list;
}
