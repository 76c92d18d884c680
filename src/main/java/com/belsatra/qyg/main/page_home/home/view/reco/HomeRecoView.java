/*
 * A vertical stack of HomeFloorViews made in code, one for each custom floor that has goods. Each
 * call to setData rebuilds the stack from scratch.
 */
package com.belsatra.qyg.main.page_home.home.view.reco;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belsatra.qyg.main.page_home.home.view.HomeFloorView;
import com.belsatra.qyg.main.page_home.home.view.adapter.HomeXGoodsAdapter;
import com.belsatra.qyg.main.page_home.home.x_bean.HomeDiyTitle;
import com.belsatra.qyg.tools.ListUtils;

import java.util.List;

/**
 * The custom floors, one under another, each a titled row of goods.
 */
public class HomeRecoView extends LinearLayout {
    public HomeRecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<HomeDiyTitle> list) {
        // Old floors are cleared first so that repeated calls do not stack new floors under the
        // old ones.
        removeAllViews();
        if (ListUtils.isEmpty(list)) return;
        for (HomeDiyTitle title : list) {
            // A floor with no goods is skipped rather than added hidden.
            if (ListUtils.isEmpty(title.list)) continue;
            HomeFloorView floor = new HomeFloorView(getContext());
            // Added before show, so the floor's iniView has already run through its constructor.
            addView(floor);
            floor.show(title.title, title.url, null, new HomeXGoodsAdapter(title.list));
        }
    }
}
