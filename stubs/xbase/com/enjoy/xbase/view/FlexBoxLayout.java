// Stand-in for the maker's com.enjoy.xbase FlexBoxLayout: Google's FlexboxLayout whose rows wrap,
// as a layout of tag chips.
package com.enjoy.xbase.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

public class FlexBoxLayout extends FlexboxLayout {
    public FlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }
}
