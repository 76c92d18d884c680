package com.belsatra.qyg.main.page_home.home.x_bean;

/**
 * A theme entry: position "backgrandup", "font" or "backgranddown", a colour "#RRGGBB" and an image.
 */
public class HomeColorBean {
    public String position;
    public String color;
    public String img;
}
