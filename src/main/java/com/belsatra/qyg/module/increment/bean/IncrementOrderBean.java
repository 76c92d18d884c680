package com.belsatra.qyg.module.increment.bean;

/**
 * A value-added order (a prepaid package or a coupon bought).
 */
public class IncrementOrderBean {
    public String order_number;
    public String name;
    public double price;
    public String create_time;
    public String status;
}
