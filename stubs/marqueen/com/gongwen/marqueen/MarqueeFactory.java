// Stand-in for MarqueeViewLibrary's MarqueeFactory: turns each data item into one marquee item view.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private final List<E> datas = new ArrayList<>();
    private final List<T> views = new ArrayList<>();

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        this.datas.clear();
        this.views.clear();
        if (datas == null) return;
        this.datas.addAll(datas);
        for (E data : datas) {
            views.add(generateMarqueeItemView(data));
        }
    }

    public List<T> getMarqueeViews() {
        return views;
    }

    List<E> getData() {
        return datas;
    }
}
