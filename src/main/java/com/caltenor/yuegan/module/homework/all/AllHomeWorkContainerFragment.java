/*
 * Hosts a two-page ViewPager under a title view whose two buttons mirror the current page.
 * initData reads the start page from the arguments and then builds the pager. The first page
 * receives the same arguments bundle, so it can read the task bytes; the second page gets none.
 * Swiping updates the title through setActivieSection, which does not call back. Tapping the title
 * moves the pager through onSectionChanged, so the two cannot loop.
 */
package com.caltenor.yuegan.module.homework.all;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.yuegan.module.homework.HomeWorkFragment2;
import com.caltenor.yuegan.module.homework.commented.CommentedHomeWorkFragment;
import com.fugue.dosomi.k12.kjb.R;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class AllHomeWorkContainerFragment extends TBaseFragment implements ViewPager.OnPageChangeListener, HomeWorkTitleView.SectionListener {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.homeTitle)
    HomeWorkTitleView mHomeTitle;

    /**
     * Set from REQUEST_INT_TYPE: 0 opens the first page and 1 opens the second.
     */
    int initialPage = 0;

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            initialPage = args.getInt("REQUEST_INT_TYPE");
        }
    }


    private void setupViewPager() {
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), FragmentPagerItems.with(getActivity())
                .add(getString(R.string.TxtWeekRank), CommentedHomeWorkFragment.class, getArguments())
                .add(getString(R.string.TxtTotalRank), HomeWorkFragment2.class)
                .create());
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(initialPage);
        mHomeTitle.sectionListener = this;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 passes false, which shows the commented button as selected; any other
        // position shows the all button.
        mHomeTitle.setActivieSection(!(position == 0));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onSectionChanged(boolean input) {
        // true means the all button, which maps to page 1; false maps to page 0.
        if (input) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }


    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_homework2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        readArguments();
        setupViewPager();
    }

    @Override
    protected void initViews() {

    }
}
