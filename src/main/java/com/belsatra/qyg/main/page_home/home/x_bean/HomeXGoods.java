package com.belsatra.qyg.main.page_home.home.x_bean;

/**
 * One goods of a home floor.
 */
public class HomeXGoods {
    public int id;
    public String pic;
    public String name;
    public String specification;
    public String price;
    public String crossed_price;
    public boolean priceEnable;
}
