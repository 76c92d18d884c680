/*
 * Live-list screen: a titled page holding a ViewPager with two fragments, live (VideoZbFragment)
 * and replay (VideoHbFragment), whose tabs SlidingTabLayout draws from the titles in stringList.
 */
package com.belsatra.qyg.main.page_home.live.live_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXActivity;
import com.belsatra.qyg.tools.InnerPagerAdapter;
import com.belsatra.qyg.tools.ListUtils;

import java.util.ArrayList;

public class VideoListActivity extends BaseXActivity {
    private ViewPager pager;
    private SlidingTabLayout video_sliding_tab;
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> stringList;
    private InnerPagerAdapter pagerAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initCreate(@Nullable Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        isTopVisible(true);
        setTitleText("直播列表");

        // The two lists are matched by index: title i labels fragment i, so a new tab must be
        // added to both in the same position.
        stringList = new ArrayList<>();
        fragmentList = new ArrayList<>();

        stringList.add("直播");
        stringList.add("回放");

        fragmentList.add(VideoZbFragment.newInstance());
        fragmentList.add(VideoHbFragment.newInstance());
    }

    @Override
    protected void initView() {
        super.initView();

        pager = findViewById(R.id.pager);
        video_sliding_tab = findViewById(R.id.video_sliding_tab);

        // Relies on initCreate having already filled fragmentList and stringList.
        pagerAdapter = new InnerPagerAdapter(getSupportFragmentManager(), fragmentList, getArr());
        pager.setAdapter(pagerAdapter);
        video_sliding_tab.setViewPager(pager);
    }

    private String[] getArr() {
        // A null or empty title list gives an empty array; otherwise toArray returns a new array
        // sized to the list, here two titles.
        if (ListUtils.isEmpty(stringList)) {
            return new String[0];
        } else {
            return stringList.toArray(new String[0]);
        }
    }
}
