package com.belsatra.qyg.app;

public class Const {
    /** Banner size ratio (height : width) of the home and brand banners. */
    public static final int HOME_banner_height = 300;
    public static final int HOME_banner_width = 750;
}
