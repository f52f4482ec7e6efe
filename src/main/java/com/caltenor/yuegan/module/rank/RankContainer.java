/*
 * Shows a weekly and a total ranking as two pager tabs, under a shared header that holds a
 * description and the top three entries. RankPresenter delivers each list's top three through
 * showWeekRanks and showTotalRanks. Both sets are cached in fields, so switching tabs redraws the
 * header from the cache without a new request. The header shows only the list that matches
 * selectedPage, which the page listener keeps current. Tapping the description plays a click sound
 * and opens the rules page.
 */
package com.caltenor.yuegan.module.rank;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.config.MApplication;
import com.caltenor.proto.Data;
import com.caltenor.yuegan.module.rank.list.RankFragment;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class RankContainer extends TBaseFragment<RankPresenter> implements RankView{
    @BindView(R.id.rankDesc)
    TextView mRankDesc;
    @BindView(R.id.rankNumber1)
    RankTopView mRankNumber1;
    @BindView(R.id.rankNumber2)
    RankTopView mRankNumber2;
    @BindView(R.id.rankNumber3)
    RankTopView mRankNumber3;
    @BindView(R.id.viewpagertab)
    SmartTabLayout mViewpagertab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * The top three cached for each list stay null until the presenter delivers them; RankTopView
     * shows placeholders for null.
     */
    private Data.RankInfo weekRank1,weekRank2,weekRank3;
    private Data.RankInfo totalRank1,totalRank2,totalRank3;

    /**
     * 0 means the weekly page and 1 the total page, the same values passed as each page's
     * REQUEST_INT_TYPE argument and as the type in showTopRanks.
     */
    private int selectedPage = 0;

    @Override
    public void initLayout() {
        this.layoutId = R.layout.fragment_rank_container;
    }

    private void setupTabs(){
        mViewpagertab.setDividerColors(MApplication.getInstance().getColorCompat(R.color.common_divider));

        // Both pages use the same RankFragment class and differ only in this type argument.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("REQUEST_INT_TYPE", 0);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("REQUEST_INT_TYPE",1);

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), FragmentPagerItems.with(getActivity())
                .add(getString(R.string.TxtWeekRank), RankFragment.class, bundle1)
                .add(getString(R.string.TxtTotalRank), RankFragment.class,bundle2)
                .create());
        mViewpager.setAdapter(adapter);
        mViewpagertab.setViewPager(mViewpager);

        // Only onPageSelected acts: it records the new page and refreshes the description and
        // header for it.
        mViewpagertab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
                updateRankDesc();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Data for the page not on screen is dropped here but stays cached. For example, total ranks
     * that arrive while page 0 is selected appear only when page 1 is selected.
     */
    private void showTopRanks(int type,Data.RankInfo rank1,Data.RankInfo rank2,Data.RankInfo rank3){
        if (type == selectedPage){
            mRankNumber1.bindRankInfo(rank1);
            mRankNumber2.bindRankInfo(rank2);
            mRankNumber3.bindRankInfo(rank3);
        }
    }

    private void updateRankDesc(){
        // Positions other than 0 and 1 change nothing; the adapter holds just two pages.
        switch (selectedPage){
            case 0:
                mRankDesc.setText(R.string.TxtAboutWeekRank);
                showTopRanks(selectedPage,weekRank1,weekRank2,weekRank3);
                break;
            case 1:
                mRankDesc.setText(R.string.TxtAboutTotalRank);
                showTopRanks(selectedPage,totalRank1,totalRank2,totalRank3);
                break;
        }
    }

    @Override
    protected void initViews() {
        // The container passes itself as the RankView that the presenter reports results to.
        presenter = new RankPresenter(getContext(),this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The listener holds this container and forwards taps to openRuleWebPage.
        mRankDesc.setOnClickListener(RankDescClickListener.create(this));
        setupTabs();
    }

    @Override
    public void showWeekRanks(Data.RankInfo rank1, Data.RankInfo rank2, Data.RankInfo rank3) {
        weekRank1 = rank1;
        weekRank2 = rank2;
        weekRank3 = rank3;
        // Type 0 marks these as weekly, so they are drawn only while the weekly tab is selected.
        showTopRanks(0,rank1,rank2,rank3);
    }

    @Override
    public void showTotalRanks(Data.RankInfo rank1, Data.RankInfo rank2, Data.RankInfo rank3) {
        totalRank1 = rank1;
        totalRank2 = rank2;
        totalRank3 = rank3;
        showTopRanks(1,rank1,rank2,rank3);
    }

    void openRuleWebPage(View view){
        SoundEffects.playCommonClick();
        WebViewActivity.start(getActivity(), "http://rank.example/h5/student_week_happiness_ranking.html","");
    }
}
