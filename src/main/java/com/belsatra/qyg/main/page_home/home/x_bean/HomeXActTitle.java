package com.belsatra.qyg.main.page_home.home.x_bean;

import java.util.List;

/**
 * One activity floor: its title, the link of its header, background image and colour, and goods.
 */
public class HomeXActTitle {
    public String title;
    public String url;
    public String img_backdrop;
    public String color_backdrop;
    public List<HomeXGoods> list;
}
