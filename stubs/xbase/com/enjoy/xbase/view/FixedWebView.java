// Stand-in for the maker's com.enjoy.xbase FixedWebView: a plain android WebView.
package com.enjoy.xbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class FixedWebView extends WebView {
    public FixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
