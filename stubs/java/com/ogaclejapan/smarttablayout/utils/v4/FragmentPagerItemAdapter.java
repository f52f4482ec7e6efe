package com.ogaclejapan.smarttablayout.utils.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Replacement for SmartTabLayout's utils-v4 FragmentPagerItemAdapter (not served): a
 * FragmentPagerAdapter that makes each page's fragment from its FragmentPagerItems entry.
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {
    private final FragmentPagerItems pages;

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // Every call builds a new fragment; unlike the library's adapter, none is kept for a later
        // getPage lookup.
        return Fragment.instantiate(pages.context, pages.classes.get(position).getName(), pages.args.get(position));
    }

    @Override
    public int getCount() {
        return pages.titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.titles.get(position);
    }
}
