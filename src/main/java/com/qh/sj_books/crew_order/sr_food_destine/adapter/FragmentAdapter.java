/*
 * Gives a pager one fragment per page from the list passed in, and takes each page title from the
 * same index in a second list, so both lists must line up index by index.
 */
package com.qh.sj_books.crew_order.sr_food_destine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：每页一个 Fragment，标题作为 Tab 文字
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = null;
    private List<String> titles = null;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages, so neither getItem nor getPageTitle is asked for
        // any position.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
