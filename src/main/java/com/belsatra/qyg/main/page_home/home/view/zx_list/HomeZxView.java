/*
 * The selected-goods floor. It adds nothing to HomeFloorView, so the same setData and show rules
 * apply.
 */
package com.belsatra.qyg.main.page_home.home.view.zx_list;

import android.content.Context;
import android.util.AttributeSet;

import com.belsatra.qyg.main.page_home.home.view.HomeFloorView;

/**
 * The selected goods floor.
 */
public class HomeZxView extends HomeFloorView {
    public HomeZxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
