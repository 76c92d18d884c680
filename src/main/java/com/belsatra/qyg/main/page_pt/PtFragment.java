/*
 * Fragment that shows the grouping web page in an XWebView. initView finds the view and hands it
 * the fixed URL. initEvery sets the immersion bar to navigation bar color C7 with light status bar
 * text.
 */
package com.belsatra.qyg.main.page_pt;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXFragment;

public class PtFragment extends BaseXFragment {
    XWebView x_web;
    public static PtFragment newInstance() {
        Bundle args = new Bundle();
        PtFragment fragment = new PtFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pt;
    }

    @Override
    protected void initView() {
        super.initView();
        x_web = findViewById(R.id.x_web);
        // setUrl starts loading at once and hides the view instead if WebTools.filterUrl returns a
        // positive value for this URL.
        x_web.setUrl("https://appweb.shop.example/#/grouping");
    }

    @Override
    protected void initEvery() {
        super.initEvery();
        // statusBarDarkFont(false) keeps the status bar icons and text light.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.C7)
                .statusBarDarkFont(false)
                .init();
    }
}
