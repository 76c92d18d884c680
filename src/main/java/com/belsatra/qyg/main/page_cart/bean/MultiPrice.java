package com.belsatra.qyg.main.page_cart.bean;

/** A tier price (阶梯价): from number on, each costs price. */
public class MultiPrice {
    public String title;
    public double price;
    public int number;

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }
}
