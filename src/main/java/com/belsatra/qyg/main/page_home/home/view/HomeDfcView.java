/*
 * Floating side ad that starts hidden. Visibility belongs to isVis alone, while setImg only loads
 * the picture and sets what a tap opens, so a caller must call both to show a working ad.
 */
package com.belsatra.qyg.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.SkipTools;

/**
 * The floating ad at the right side of the home page; a tap follows its link.
 */
public class HomeDfcView extends BaseXViewGroup {
    private ImageView dfc_img;

    public HomeDfcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void iniView() {
        dfc_img = findViewById(R.id.dfc_img);
        // Hidden until isVis(true) is called.
        setVisibility(GONE);
    }

    public void isVis(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setImg(final HomeBanner banner) {
        // The banner must not be null; its img and the banner itself are used as they are.
        ImgDown.load_null(dfc_img, banner.img);
        dfc_img.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The final banner is captured by the listener, so each setImg call replaces what
                // a tap opens.
                SkipTools.newSkipAdv(getContext(), banner);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_dfc;
    }
}
