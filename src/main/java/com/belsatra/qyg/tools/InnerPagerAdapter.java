/*
 * Feeds a view pager from a fragment list and a parallel title array; the pager asks getCount for
 * the page count, then getItem and getPageTitle by position.
 */
package com.belsatra.qyg.tools;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fixed fragments with a title each (titles[i] labels fragment i).
 */
public class InnerPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;
    private final String[] titles;

    public InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        // With this behaviour only the shown page reaches the resumed state; the other pages stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A shorter titles array leaves the extra pages untitled: 3 fragments and 2 titles give ""
        // for page 2.
        return position < titles.length ? titles[position] : "";
    }
}
