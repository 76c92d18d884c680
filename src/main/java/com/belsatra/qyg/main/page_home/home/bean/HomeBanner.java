package com.belsatra.qyg.main.page_home.home.bean;

import java.io.Serializable;

/**
 * One picture link of the home page (banner, shortcut, ad). type 5: url is a path inside the app
 * (SkipTools); any other type: url is a web page.
 */
public class HomeBanner implements Serializable {
    public String title;
    public String img;
    public String url;
    public int type;
}
