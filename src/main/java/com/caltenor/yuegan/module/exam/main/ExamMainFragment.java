/*
 * Exam home screen: a banner carousel above a ViewPager of exam cards, plus an exam button whose
 * visibility follows the first exam in the list. setupViews runs from initData. It sizes the
 * banner and seeds the pager with one blank ExamInfo, which stays until the presenter's list
 * replaces it. The presenter then pushes banner data and exams through onBannerLoaded and
 * showExams. Tapping the centred card checks the student's teacher and the presenter's exam-open
 * flag before opening SignActivity for that exam. The banner scrolls only between onResume and
 * onPause.
 */
package com.caltenor.yuegan.module.exam.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.banners.CommonBannerView;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.utils.ScreenUtils;
import com.caltenor.config.MApplication;
import com.caltenor.proto.Banner;
import com.caltenor.proto.Data;
import com.caltenor.yuegan.module.exam.sign.SignActivity;
import com.caltenor.yuegan.module.setting.exam.ExamSettingActivity;
import com.caltenor.yuegan.ui.views.animator.ViewAnimator;
import com.caltenor.yuegan.ui.views.card.CardMainAdapter;
import com.caltenor.yuegan.ui.views.card.CardPagerAdapter;
import com.caltenor.yuegan.ui.views.card.ShadowTransformer;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试首页
 */

public class ExamMainFragment extends TBaseFragment<ExamMainPresenter> implements ViewPager.OnPageChangeListener, ExamMainView, CardMainAdapter.OnCardClickListener {
    @BindView(R.id.bannerView)
    CommonBannerView mBannerView;
    @BindView(R.id.cardViewPager)
    ViewPager mCardViewPager;
    @BindView(R.id.toExamBtn)
    TextView mToExamBtn;
    @BindView(R.id.itemContainer)
    LinearLayout mItemContainer;
    @BindDimen(R.dimen.px_70)
    int px_70;
    @BindDimen(R.dimen.px_160)
    int px_160;
    @BindDimen(R.dimen.px_220)
    int px_200;
    /**
     * The adapter is shared by setupCards and onExamsLoaded, and the ShadowTransformer is built
     * around this same adapter and the pager.
     */
    private CardPagerAdapter<Data.ExamInfo> adapter;
    private ShadowTransformer shadowTransformer;

    private void setupViews() {
        final int screenHeight = (int) ScreenUtils.getScreenHeight(getContext());
        int itemHeight = MApplication.getInstance().getSideWidth();
        // The banner pager's height is taken from the application-wide side width.
        mBannerView.setBannerPagerHeight(itemHeight);
        // This button opens SignActivity without an exam id, unlike a card tap, which passes the
        // tapped card's examId.
        mToExamBtn.setOnClickListener(this::onSignClick);
        setupCards();
    }

    // The exam button is shown only for a finished exam whose result is neither 3 nor 4
    private void updateExamButton(Data.ExamInfo data) {
        // A null exam also hides the button. data.result is read only once status is 4, so it must
        // be non-null for those exams. For example, status 4 with result 2 shows the button,
        // status 4 with result 3 hides it, and status 2 hides it.
        if (data == null || data.status != 4 || data.result.result == 3 || data.result.result == 4) {
            hideView(mToExamBtn);
        } else {
            showView(mToExamBtn);
        }
    }

    /**
     * Relies on showExams passing only non-empty lists, since get(0) needs at least one element.
     */
    private void onExamsLoaded(List<Data.ExamInfo> result) {
        adapter.setData(result, true);
        updateExamButton(result.get(0));
        try {
            // The transformer is switched back to scaled mode only when the pager sits on the last
            // card and that card is not the first. With 3 cards and current item 2 it scales; with
            // current item 0 it does not. Any exception from this check is printed and otherwise
            // ignored.
            if (mCardViewPager.getCurrentItem() > 0 && mCardViewPager.getCurrentItem() == adapter.getCount() - 1) {
                shadowTransformer.setScaled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter and transformer are built before being attached to the pager. The offscreen
     * limit of 3 keeps up to three pages on each side alive, so neighbouring cards stay rendered
     * for the transformer.
     */
    private void setupCards() {
        adapter = new CardMainAdapter(getContext(), this);
        List<Data.ExamInfo> mData = new ArrayList<>();
        mData.add(new Data.ExamInfo());
        shadowTransformer = new ShadowTransformer(mCardViewPager, adapter, this);
        mCardViewPager.setAdapter(adapter);
        mCardViewPager.setPageTransformer(false, shadowTransformer);
        mCardViewPager.setOffscreenPageLimit(3);
        adapter.setData(mData, true);
        // The seed card is a default ExamInfo, so the first button check runs on its default
        // status and result.
        shadowTransformer.setScaled(true);
        updateExamButton(mData.get(0));
    }

    @Override
    public void onCardClick(int index, Data.ExamInfo data) {
        // Taps on side cards do nothing; only the card at the pager's current position continues.
        if (index == mCardViewPager.getCurrentItem()) {
            // A teacherId of 0 ends the flow with the bind-teacher message, before the exam-open
            // flag is even checked.
            if (UserManager.getInstance().getStudent().teacherId == 0) {
                showToast(getString(R.string.TxtBindTeacherForExam));
                return;
            }
            // examOpen stays false until the presenter's config request succeeds, so taps made
            // before that are refused.
            if (!presenter.isExamOpen()) {
                showToast(getString(R.string.TxtExamNotOpenNow));
                return;
            }
            SignActivity.start(data.examId);
        }
    }

    @Override
    public void onBannerLoaded(Banner.AdvBannerResp resp) {
        mBannerView.setBannerData(resp);
    }

    @Override
    public void showExams(List<Data.ExamInfo> data) {
        // An empty list is dropped, leaving the current cards in place (at first, the
        // placeholder).
        if (data.size() > 0) {
            onExamsLoaded(data);
        }
    }

    @Override
    public void initData(Bundle bundle) {
        setupViews();
    }

    @Override
    protected void initViews() {

        presenter = new ExamMainPresenter(getContext(), this);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_exam_main;
    }

    /**
     * Both buttons play the click sound first. settingBtn opens ExamSettingActivity, and
     * contactBtn only shakes the banner.
     */
    @OnClick({R.id.settingBtn, R.id.contactBtn})
    public void onClick(View view) {
        SoundEffects.playCommonClick();
        switch (view.getId()) {
            case R.id.settingBtn:
                startActivity(new Intent(getActivity(), ExamSettingActivity.class));
                break;
            case R.id.contactBtn:
                ViewAnimator.getInstance().shake(mBannerView);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ViewAnimator is a singleton, so stop() acts on the shared instance.
        ViewAnimator.getInstance().stop();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner scrolling is stopped here and restarted in onResume, so it runs only while the
        // fragment is resumed.
        mBannerView.stopScroll();

    }

    /**
     * Package-private because it is used as the method reference passed to mToExamBtn in
     * setupViews.
     */
    void onSignClick(View view) {
        SoundEffects.playCommonClick();
        startActivity(new Intent(getActivity(), SignActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        mBannerView.startScroll();
    }
}
