package com.belsatra.qyg.base.xxbase.http.bean;

import java.util.List;

/** One page of a paged list (pages from 1). */
public class XPageData<T> {
    public List<T> data;
    public int current_page;
    public int last_page;
}
