/*
 * Holds the goods for one banner page, so the banner can treat a group of goods as a single item.
 */
package com.belsatra.qyg.main.page_home.home.view.baopin_list;

import com.belsatra.qyg.main.page_home.home.x_bean.HomeXGoods;

import java.util.List;

public class BannerBpBean {
    public List<HomeXGoods> list;

    public BannerBpBean(List<HomeXGoods> list) {
        this.list = list;
    }

    public BannerBpBean() {
    }
}
