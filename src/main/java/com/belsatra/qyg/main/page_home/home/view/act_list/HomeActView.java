/*
 * The promotional floor. It adds nothing to HomeFloorView, so the same setData and show rules
 * apply.
 */
package com.belsatra.qyg.main.page_home.home.view.act_list;

import android.content.Context;
import android.util.AttributeSet;

import com.belsatra.qyg.main.page_home.home.view.HomeFloorView;

/**
 * The promotional goods floor.
 */
public class HomeActView extends HomeFloorView {
    public HomeActView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
