package com.belsatra.qyg.main.page_home.home.x_bean;

import java.util.List;

/**
 * One custom floor: a title that links to url, and its goods.
 */
public class HomeDiyTitle {
    public String title;
    public String url;
    public List<HomeXGoods> list;
}
