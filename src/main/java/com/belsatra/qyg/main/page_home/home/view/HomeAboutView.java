/*
 * Shows one tappable banner image and hides itself when there is none. setData stores the banner
 * and loads its image when its img is non-empty. A tap then opens the stored banner through
 * SkipTools.newSkipAdv, with NoDoubleClickListener guarding repeated taps.
 */
package com.belsatra.qyg.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.SkipTools;

public class HomeAboutView extends BaseXViewGroup {
    public HomeAboutView(Context context) {
        super(context);
    }

    public HomeAboutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAboutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeAboutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private ImageView about_img;

    @Override
    public void iniView() {
        super.iniView();
        about_img = findViewById(R.id.about_img);
        // The view stays hidden until setData receives a usable banner.
        setVisibility(GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        about_img.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The field is null before any accepted setData, so taps do nothing until then.
                if (aboutUsApp != null) {
                    SkipTools.newSkipAdv(getContext(), aboutUsApp);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_about;
    }

    private HomeBanner aboutUsApp;

    public void setData(HomeBanner homeBanner) {
        // A null banner or an empty img hides the view and leaves any previously stored banner
        // unchanged.
        if (homeBanner == null||TextUtils.isEmpty(homeBanner.img)) {
            setVisibility(GONE);
        } else {
           setVisibility(VISIBLE);
            this.aboutUsApp = homeBanner;
            ImgDown.loadBanner(about_img, homeBanner.img);
        }


    }
}
