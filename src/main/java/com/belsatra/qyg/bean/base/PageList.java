package com.belsatra.qyg.bean.base;

import java.util.List;

/** A page of the live lists. */
public class PageList<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
