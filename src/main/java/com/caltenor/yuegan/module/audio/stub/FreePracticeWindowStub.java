/*
 * A practice-summary window built on BaseRecordWindowStub, which takes its main layout and its
 * front and behind ripple views from the three getters here. showTodayTask formats the task's
 * exercise time and fills in duration, stars, happiness, energy and gold through
 * showPracticeStats. It then shows a finished indicator when every cap is reached. Tapping the
 * action button hides the window and marks a finish as pending. When onHidden runs, it consumes
 * the pending mark and tells the PracticeFinishListener, if one is set.
 */
package com.caltenor.yuegan.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.utils.DateUtils;
import com.caltenor.proto.Data;
import com.fugue.dosomi.k12.kjb.R;

public class FreePracticeWindowStub extends BaseRecordWindowStub {
    @BindView(R.id.behindRipper)
    ImageView mBehindRipper;
    @BindView(R.id.practiceDuration)
    TextView mPracticeDuration;
    @BindView(R.id.practiceStars)
    ImageView mPracticeStars;
    @BindView(R.id.practiceHappiness)
    TextView mPracticeHappiness;
    @BindView(R.id.practiceEnergy)
    TextView mPracticeEnergy;
    @BindView(R.id.practiceGold)
    TextView mPracticeGold;
    @BindView(R.id.rewardFinishedIndicator)
    TextView mRewardFinishedIndicator;
    @BindView(R.id.actionBtn)
    TextView mActionBtn;
    @BindView(R.id.mainLayout)
    LinearLayout mMainLayout;
    @BindView(R.id.frontRipe)
    ImageView mFrontRipe;

    // Set when the action button hid the window, so the listener is told once it is hidden.
    private boolean finishPending;

    private PracticeFinishListener finishListener;

    public FreePracticeWindowStub(View container) {
        super(container);
        container.setClickable(true);
        // Only the action button sets finishPending, so a hide() started any other way closes the
        // window without notifying the listener.
        mActionBtn.setOnClickListener(new ThrottledClickListener(1000) {
            @Override
            public void onThrottledClick(View v) {
                hide();
                finishPending = true;
            }
        });
    }

    /**
     * Returns this so the stub can be created and given its listener in one expression.
     */
    public FreePracticeWindowStub setFinishListener(PracticeFinishListener listener) {
        this.finishListener = listener;
        return this;
    }

    public void showTodayTask(Data.TodayTaskInfo taskInfo) {
        showPracticeStats(DateUtils.formatMinutes(taskInfo.exerciseTime), taskInfo.stars, taskInfo.happiness, taskInfo.energy, taskInfo.gold);
        // The indicator shows only when all four totals reach their caps. For example, stars 3/3,
        // energy 10/10 and gold 5/5 with happiness 2/4 keeps it hidden.
        if (taskInfo.stars >= taskInfo.maxStars
                && taskInfo.energy >= taskInfo.maxEnergy
                && taskInfo.gold >= taskInfo.maxGold
                && taskInfo.happiness >= taskInfo.maxHappiness) {
            mRewardFinishedIndicator.setVisibility(View.VISIBLE);
        } else {
            mRewardFinishedIndicator.setVisibility(View.GONE);
        }
    }

    public void showPracticeStats(String durationFormatted, int stars, int happiness, int energy, int gold) {
        mPracticeDuration.setText(durationFormatted);
        // The star count is passed as the drawable level, so 2 stars sets level 2.
        mPracticeStars.setImageLevel(stars);
        mPracticeHappiness.setText(String.valueOf(happiness));
        mPracticeEnergy.setText(String.valueOf(energy));
        mPracticeGold.setText(String.valueOf(gold));
    }

    @Override
    protected View getMainLayout() {
        return mMainLayout;
    }

    @Override
    protected View getFrontRippleView() {
        return mFrontRipe;
    }

    @Override
    protected View getBehindRippleView() {
        return mBehindRipper;
    }

    @Override
    protected void onHidden() {
        if (finishPending) {
            // Cleared before notifying, so each button tap produces at most one onPracticeFinished
            // call even if onHidden runs again.
            finishPending = false;
            if (finishListener != null) {
                finishListener.onPracticeFinished();
            }
        }
    }

    public interface PracticeFinishListener {
        void onPracticeFinished();
    }
}
