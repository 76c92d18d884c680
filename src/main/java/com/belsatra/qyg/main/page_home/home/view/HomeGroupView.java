/*
 * A plain HomeFloorView: setData and show behave exactly as in HomeFloorView.
 */
package com.belsatra.qyg.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The group-purchase floor.
 */
public class HomeGroupView extends HomeFloorView {
    public HomeGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
