package com.caltenor.yuegan.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Result window with no choice to make. Its only button just dismisses it.
 */
public class PracticeFinishAbleWindowStub extends BaseRecordWindowStub {
    @BindView
    LinearLayout mMainLayout;
    @BindView
    ImageView mFrontRipe;
    @BindView
    ImageView mBehindRipper;
    @BindView
    TextView mPracticeDuration;
    @BindView
    TextView mPracticeHappiness;
    @BindView
    TextView mPracticeEnergy;
    @BindView
    TextView mPracticeGold;
    @BindView
    ImageView mStarLevel;
    @BindView
    TextView mSigninTaskBtn;


    @Override
    protected View getMainLayout() {
        return mMainLayout;
    }

    @Override
    protected View getFrontRipeView() {
        return mFrontRipe;
    }

    @Override
    protected View getBehindRipeView() {
        return mBehindRipper;
    }

    /**
     * Nothing is reported after the window closes, unlike PracticeUnFinishAbleWindowStub.
     */
    @Override
    protected void onRecordAction() {

    }

    @OnClick
    public void onClick() {
        dismiss();
    }

    /**
     * The fields here are filled only by PracticeFinishAbleWindowStub_ViewBinding, not from this
     * constructor.
     */
    protected PracticeFinishAbleWindowStub() {
        super(null);
    }

}
