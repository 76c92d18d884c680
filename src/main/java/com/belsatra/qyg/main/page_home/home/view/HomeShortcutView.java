/*
 * A grid of picture links filled by HomePicAdapter. setData replaces both the layout manager and
 * the adapter on every call. It never hides the view, so callers that need hiding, such as
 * HomeTopImgView, do it themselves.
 */
package com.belsatra.qyg.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;
import com.belsatra.qyg.main.page_home.home.view.adapter.HomePicAdapter;

import java.util.List;

/**
 * The shortcut icons, num to a row (5 when the server gives none); a tap follows the icon's link.
 */
public class HomeShortcutView extends BaseXViewGroup {
    private RecyclerView home_grid_re;

    public HomeShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void iniView() {
        home_grid_re = findViewById(R.id.home_grid_re);
        // Nested scrolling is off so the grid scrolls with the page.
        home_grid_re.setNestedScrollingEnabled(false);
    }

    public void setData(List<HomeBanner> list, int num) {
        // The column count falls back to 5 when num is 0 or negative. Example: num 0 gives 5
        // columns, and num 3 gives 3 columns.
        home_grid_re.setLayoutManager(new GridLayoutManager(getContext(), num > 0 ? num : 5));
        home_grid_re.setAdapter(new HomePicAdapter(list));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_grid;
    }
}
