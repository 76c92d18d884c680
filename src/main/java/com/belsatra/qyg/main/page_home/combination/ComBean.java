package com.belsatra.qyg.main.page_home.combination;

/**
 * A combination offer: bought as num sets, between minimum and maximum sets.
 */
public class ComBean {
    public int id;
    public String name;
    public String describe;
    public double price;
    public double num;
    public int minimum;
    public int maximum;
}
