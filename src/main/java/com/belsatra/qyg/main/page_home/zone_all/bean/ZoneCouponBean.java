package com.belsatra.qyg.main.page_home.zone_all.bean;

/**
 * A coupon of the coupon zone: its amount and the condition that it asks.
 */
public class ZoneCouponBean {
    public String id;
    public double money;
    public String title;
}
