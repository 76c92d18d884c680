/*
 * Brand floor: logos in a 4-column grid using HomePicAdapter, with the floor's url behind "more".
 * A null item or an empty brand list hides it.
 */
package com.belsatra.qyg.main.page_home.home.view.xbrand;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belsatra.qyg.main.page_home.home.view.HomeFloorView;
import com.belsatra.qyg.main.page_home.home.view.adapter.HomePicAdapter;
import com.belsatra.qyg.main.page_home.home.x_bean.HomeXBrandList;
import com.belsatra.qyg.tools.ListUtils;

/**
 * The brand floor: brand logos four to a row, each following its link; "more" opens the brand area.
 */
public class HomeXBrandView extends HomeFloorView {
    public HomeXBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(HomeXBrandList item) {
        if (item == null || ListUtils.isEmpty(item.list)) {
            setVisibility(GONE);
            return;
        }
        // This replaces the horizontal row from iniView and must come before show, which installs
        // the adapter. A new grid manager is made on each call.
        floor_re.setLayoutManager(new GridLayoutManager(getContext(), 4));
        show(item.title, item.url, null, new HomePicAdapter(item.list));
    }
}
