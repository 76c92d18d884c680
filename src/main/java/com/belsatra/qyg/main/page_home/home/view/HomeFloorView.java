/*
 * A horizontal goods row under a title, which stays hidden until it has data. setData checks the
 * HomeXActTitle and builds a HomeXGoodsAdapter. Both paths end in show, which subclasses call with
 * their own adapters. show sets the title and the "more" link, resets the background to white and
 * then tints it with the given colour, and installs the adapter last. floor_re is protected so
 * that a subclass can swap its layout manager before calling show.
 */
package com.belsatra.qyg.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.main.page_home.home.view.adapter.HomeXGoodsAdapter;
import com.belsatra.qyg.main.page_home.home.x_bean.HomeXActTitle;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.SkipTools;
import com.belsatra.qyg.tools.Tools;

import java.util.List;

/**
 * A home floor: a title whose "more" follows the floor's link (an app path), on the floor's
 * colour (white by default), over a horizontal row of goods. Hidden while it has no goods.
 */
public class HomeFloorView extends BaseXViewGroup {
    private TextView floor_title, floor_more;
    /**
     * Set up in iniView with a horizontal LinearLayoutManager. HomeXBrandView replaces that with a
     * grid.
     */
    protected RecyclerView floor_re;

    /**
     * Used when a floor is built in code, as HomeRecoView does; iniView still runs through the
     * base class.
     */
    public HomeFloorView(Context context) {
        super(context);
    }

    public HomeFloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void iniView() {
        floor_title = findViewById(R.id.floor_title);
        floor_more = findViewById(R.id.floor_more);
        floor_re = findViewById(R.id.floor_re);
        floor_re.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is off so the row does not fight the page's vertical scroll.
        floor_re.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    public void setData(HomeXActTitle item) {
        // A null item or an empty goods list hides the floor and keeps the previous adapter.
        if (item == null || ListUtils.isEmpty(item.list)) {
            setVisibility(GONE);
            return;
        }
        show(item.title, item.url, item.color_backdrop, new HomeXGoodsAdapter(item.list));
    }

    /**
     * A null or empty url hides "more"; a null or empty colour keeps the white background.
     */
    public void show(String title, final String url, String color, RecyclerView.Adapter<?> adapter) {
        setVisibility(VISIBLE);
        floor_title.setText(title);
        floor_more.setVisibility(TextUtils.isEmpty(url) ? GONE : VISIBLE);
        // The listener is set even when "more" is hidden; a tap on it opens the url through
        // skipNotif with kind 5.
        floor_more.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                SkipTools.skipNotif(getContext(), 5, url);
            }
        });
        // Resetting first means a floor reused with no colour, or with a colour that fails to
        // parse, does not keep the previous tint.
        setBackgroundResource(R.drawable.icon_radius_c7_act_10dp);
        if (!TextUtils.isEmpty(color)) {
            try {
                setBackground(Tools.setActColor(getContext(), R.drawable.icon_radius_c7_act_10dp, color));
            } catch (IllegalArgumentException e) {
                // a colour that does not parse keeps the white background
            }
        }
        // The adapter is installed last, after the layout manager a subclass may have swapped.
        floor_re.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_floor;
    }
}
