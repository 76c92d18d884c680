package com.belsatra.qyg.main.page_home.zone_all.bean;

/**
 * A zone menu tab: its name, the page it opens (url: "combiFull", "combZoneSon") or the goods tag
 * it filters by (tag_id); isCheck marks the chosen tab.
 */
public class ZTitleItemBean {
    public String name;
    public String url;
    public int tag_id;
    public boolean isCheck;
}
