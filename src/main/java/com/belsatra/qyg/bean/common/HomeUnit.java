package com.belsatra.qyg.bean.common;

import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;

import java.util.List;

/**
 * A unit of a page: a brand cell (id, img, name, title) or an ad slot holding its pictures (items).
 */
public class HomeUnit {
    public int id;
    public String img;
    public String name;
    public String title;
    public List<HomeBanner> items;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public List<HomeBanner> getItems() {
        return items;
    }
}
