/*
 * A record window that gives its main layout and two ripple image views to BaseRecordWindowStub
 * through the three getter overrides. Its only action is closing itself when the sign-in task
 * button is tapped. The generated binding fills its fields while the base constructor runs.
 */
package com.caltenor.yuegan.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fugue.dosomi.k12.kjb.R;

public class PracticeFinishAbleWindowStub extends BaseRecordWindowStub {
    @BindView(R.id.mainLayout)
    LinearLayout mMainLayout;
    @BindView(R.id.frontRipe)
    ImageView mFrontRipe;
    @BindView(R.id.behindRipper)
    ImageView mBehindRipper;
    @BindView(R.id.practiceDuration)
    TextView mPracticeDuration;
    @BindView(R.id.practiceHappiness)
    TextView mPracticeHappiness;
    @BindView(R.id.practiceEnergy)
    TextView mPracticeEnergy;
    @BindView(R.id.practiceGold)
    TextView mPracticeGold;
    @BindView(R.id.starLevel)
    ImageView mStarLevel;
    @BindView(R.id.signinTaskBtn)
    TextView mSigninTaskBtn;


    /**
     * The base class gets the views it animates or lays out only through these three getters, so
     * each must return a bound view.
     */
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
     * This is left empty because the window has no pending choice to act on.
     * PracticeUnFinishAbleWindowStub uses the same hook to report which button was pressed.
     */
    @Override
    protected void onRecordAction() {

    }

    /**
     * The binding's debounced listener calls this for signinTaskBtn. It only dismisses the window
     * and tells no listener.
     */
    @OnClick(R.id.signinTaskBtn)
    public void onClick() {
        dismiss();
    }

    /**
     * The fields here are filled by PracticeFinishAbleWindowStub_ViewBinding, which super(container)
     * runs.
     */
    public PracticeFinishAbleWindowStub(View container) {
        super(container);
    }

}
