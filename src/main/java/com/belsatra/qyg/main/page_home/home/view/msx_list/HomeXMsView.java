/*
 * The special flash-sale floor. It adds nothing to HomeFloorView, so the same setData and show
 * rules apply.
 */
package com.belsatra.qyg.main.page_home.home.view.msx_list;

import android.content.Context;
import android.util.AttributeSet;

import com.belsatra.qyg.main.page_home.home.view.HomeFloorView;

/**
 * The special flash-sale floor.
 */
public class HomeXMsView extends HomeFloorView {
    public HomeXMsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
