package com.belsatra.qyg.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The special-price floor's place; the home page keeps it hidden.
 */
public class HomeFCView extends View {
    public HomeFCView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
