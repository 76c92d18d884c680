package com.belsatra.qyg.main.page_home.home.view.but;

/**
 * One tab of the recommendation list: its title, the list type it asks for, and whether it is
 * the chosen one.
 */
public class HomeButTitleInfo {
    public String title;
    public int type;
    public boolean isChack;

    public HomeButTitleInfo(String title, int type) {
        this.title = title;
        this.type = type;
    }
}
