package com.belsatra.qyg.main.page_home.home.bean;

/**
 * One flash-sale goods: the sale price against the original price.
 */
public class SaleList {
    public int goodsId;
    public String name;
    public String pic;
    public String price;
    public String originalPrice;
    public boolean priceEnable;
}
