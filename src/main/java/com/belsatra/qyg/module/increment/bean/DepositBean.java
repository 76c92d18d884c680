package com.belsatra.qyg.module.increment.bean;

/**
 * A prepaid package: pay price, get price + give credited.
 */
public class DepositBean {
    public int id;
    public String name;
    public double price;
    public double give;
    public String describe;
}
