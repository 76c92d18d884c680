/*
 * setDatas stores the banners and, once initView has found the container, show rebuilds the column
 * from scratch. Both initView and setDatas call show, so whichever runs last draws the current
 * list.
 */
package com.belsatra.qyg.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;
import com.belsatra.qyg.tools.DisplayUtil;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.SkipTools;

import java.util.List;

/**
 * An ad slot: its pictures one under another, each following its link; hidden while empty.
 */
public class AdvFragment extends BaseXFragment {
    /**
     * Null until initView runs; setDatas checks it to decide whether to draw now.
     */
    private LinearLayout adv_lyout;
    private List<HomeBanner> datas;

    public static AdvFragment newInstance() {
        return new AdvFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_adv;
    }

    @Override
    protected void initView() {
        super.initView();
        adv_lyout = findViewById(R.id.adv_lyout);
        show();
    }

    /** The pictures may come before or after the view exists. */
    public void setDatas(List<HomeBanner> datas) {
        this.datas = datas;
        if (adv_lyout != null) show();
    }

    private void show() {
        // Clearing first keeps repeated calls from stacking a second set of images.
        adv_lyout.removeAllViews();
        // A null or empty list hides the whole container.
        adv_lyout.setVisibility(ListUtils.isEmpty(datas) ? View.GONE : View.VISIBLE);
        if (ListUtils.isEmpty(datas)) return;
        for (final HomeBanner banner : datas) {
            ImageView img = new ImageView(getContext());
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImgDown.load(img, banner.img);
            // Repeat taps within a second are dropped, so one tap opens one screen.
            img.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // newSkipAdv ignores a banner with an empty url, so such a picture shows but
                    // does nothing when tapped.
                    SkipTools.newSkipAdv(getContext(), banner);
                }
            });
            // Each picture spans the full width at 120 dp high, converted to pixels for the layout
            // params.
            adv_lyout.addView(img, LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getContext(), 120));
        }
    }
}
