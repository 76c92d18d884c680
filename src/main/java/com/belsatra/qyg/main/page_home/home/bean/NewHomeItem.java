package com.belsatra.qyg.main.page_home.home.bean;

import com.belsatra.qyg.bean.common.HomeNav;
import com.belsatra.qyg.main.page_home.home.quee.MqrqussList;

import java.util.List;

/**
 * The home index: top-menu tabs, the top image, banners, notices, shortcuts, picture blocks and
 * the recommendation list's pictures.
 */
public class NewHomeItem {
    public List<HomeNav> app_top_menu;
    public List<HomeBanner> indexTopApp;
    public List<HomeBanner> banner;
    public List<MqrqussList> Broadcast;
    public List<HomeBanner> app_entry;
    /** Shortcuts per row. */
    public int app_entry_num;
    public List<HomeBanner> topImg;
    public List<HomeBanner> mainpushappA;
    public List<HomeBanner> mainpushmiddle;
    public List<HomeBanner> recommendPic;
    /** The "about" picture link (HomeAboutView). */
    public HomeBanner aboutUsApp;
    /** The web floor's page (Home119View). */
    public String home119;

    public int getApp_entry_num() {
        return app_entry_num;
    }
}
