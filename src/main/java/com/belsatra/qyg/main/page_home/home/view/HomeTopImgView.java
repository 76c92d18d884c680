package com.belsatra.qyg.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belsatra.qyg.main.page_home.home.bean.NewHomeItem;
import com.belsatra.qyg.tools.ListUtils;

/**
 * The picture block under the shortcuts: the home item's topImg side by side; a tap follows the
 * picture's link. Hidden while there are none.
 */
public class HomeTopImgView extends HomeShortcutView {
    public HomeTopImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(NewHomeItem item) {
        if (ListUtils.isEmpty(item.topImg)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setData(item.topImg, item.topImg.size());
    }
}
