/*
 * Shows a vertically flipping marquee of notice items and hides itself when there is nothing to
 * show. setData is the entry point: an empty list hides the view, and any other list is handed to
 * a ComplexNoView factory before flipping starts. Flipping stops whenever the view stops being
 * visible. start() resumes it only if setData has already stored a non-empty list, so setData must
 * come first.
 */
package com.belsatra.qyg.main.page_home.home.quee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.NoDoubleClickListener;

import java.util.List;

public class HomeNoMarqueeView extends BaseXViewGroup {
    public HomeNoMarqueeView(Context context) {
        super(context);
    }

    public HomeNoMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNoMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeNoMarqueeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * These views are looked up in iniView and stay null until then, which is why
     * onVisibilityChanged and start check for null.
     */
    private MarqueeView<LinearLayout, MqrqussList> simpleMarqueeView;
    private ImageView qree_img;
    private LinearLayout qree_lyout;

    @Override
    public void iniView() {
        super.iniView();
        simpleMarqueeView = findViewById(R.id.simpleMarqueeView);
        qree_img = findViewById(R.id.qree_img);
        qree_lyout = findViewById(R.id.qree_lyout);
        // The view stays hidden until setData supplies at least one notice.
        setVisibility(GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        qree_lyout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
            }
        });
    }

    public void setData(List<MqrqussList> noticeList) {
        if (ListUtils.isEmpty(noticeList)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            initMarqueeView4(noticeList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_new_home_no_marquee;
    }

    private void initMarqueeView4(List<MqrqussList> noticeList) {
        // The list is kept so that start() can tell whether there is anything to resume after a
        // stop.
        this.noticeList = noticeList;
        // A fresh factory is built and set on every call, so the list from the latest call is the
        // one that is shown.
        MarqueeFactory<LinearLayout, MqrqussList> marqueeFactory = new ComplexNoView(getContext());
        marqueeFactory.setData(noticeList);
        simpleMarqueeView.setOnItemClickListener(new OnItemClickListener<LinearLayout, MqrqussList>() {
            @Override
            public void onItemClickListener(LinearLayout mView, MqrqussList mData, int mPosition) {
            }

        });
        // Items enter from the bottom and leave through the top, which makes the text scroll
        // upward.
        simpleMarqueeView.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
        simpleMarqueeView.startFlipping();
    }

    private List<MqrqussList> noticeList;

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The field is null until iniView runs, so visibility changes before that point are
        // ignored.
        if (simpleMarqueeView == null) return;
        // Only stopping happens here. Becoming visible again does not restart flipping; that is
        // left to start().
        if (visibility != VISIBLE) {
            simpleMarqueeView.stopFlipping();
        }
    }

    public void start() {
        if (simpleMarqueeView != null) {
            if (!ListUtils.isEmpty(noticeList)) {
                simpleMarqueeView.startFlipping();
            }
        }
    }


}
