// Stand-in for MarqueeViewLibrary's util.OnItemClickListener: a tap on one marquee item.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V mView, E mData, int mPosition);
}
