/*
 * Builds one marquee row for each MqrqussList entry by inflating item_home_quee and setting its
 * text to the entry's business_name.
 */
package com.belsatra.qyg.main.page_home.home.quee;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.qyg.R;
import com.gongwen.marqueen.MarqueeFactory;

/**
 * One marquee row per notice: its text.
 */
public class ComplexNoView extends MarqueeFactory<LinearLayout, MqrqussList> {

    public ComplexNoView(Context context) {
        super(context);
    }

    @Override
    protected LinearLayout generateMarqueeItemView(MqrqussList data) {
        // With a null parent the inflater drops the layout_ attributes of the row's root, and the
        // marquee supplies its own.
        LinearLayout row = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_home_quee, null);
        ((TextView) row.findViewById(R.id.quee_txt)).setText(data.business_name);
        return row;
    }
}
