package com.belsatra.qyg.module.increment.bean;

/**
 * A prepaid package: its name, price and description; bought by id.
 */
public class DepositBean {
    public int id;
    public String name;
    public double price;
    public String describe;
}
