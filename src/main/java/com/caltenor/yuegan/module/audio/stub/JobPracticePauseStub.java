/*
 * Pause window for a job practice. It shows elapsed time as minutes and seconds, the earned
 * happiness, energy and gold, and the teacher's requirement text. When a demo URL is given, it
 * also shows a button that plays it. The finish and continue buttons share one throttled listener
 * that hides the window and records which button was pressed. onHidden then maps that id to
 * onFinishPractice or onContinuePractice on the PauseListener and resets the record, so the
 * listener is called only from onHidden, never at the moment of the tap.
 */
package com.caltenor.yuegan.module.audio.stub;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.utils.DateUtils;
import com.caltenor.yuegan.utils.VideoUtils;
import com.fugue.dosomi.k12.kjb.R;

public class JobPracticePauseStub extends BaseRecordWindowStub {
    @BindView(R.id.behindRipper)
    ImageView mBehindRipper;
    @BindView(R.id.videoDemoBtn)
    TextView mVideoDemoBtn;
    @BindView(R.id.mainLayout)
    LinearLayout mMainLayout;
    @BindView(R.id.practiceDuration)
    TextView mPracticeDuration;
    @BindView(R.id.practiceHappiness)
    TextView mPracticeHappiness;
    @BindView(R.id.practiceEnergy)
    TextView mPracticeEnergy;
    @BindView(R.id.practiceGold)
    TextView mPracticeGold;
    @BindView(R.id.finishBtn)
    TextView mFinishBtn;
    @BindView(R.id.goonBtn)
    TextView mGoonBtn;
    @BindView(R.id.practiceState)
    LinearLayout mPracticeState;
    @BindView(R.id.frontRipe)
    ImageView mFrontRipe;
    @BindView(R.id.teacherRequireView)
    TextView mTeacherRequireView;

    FreePracticePauseStub.PauseListener listener;

    // Id of the button that hid the window, or -1 if none.
    private int clickedId = -1;

    /**
     * One instance serves both buttons; v.getId() tells them apart later in onHidden.
     */
    private ThrottledClickListener clickListener = new ThrottledClickListener(1000) {

        @Override
        public void onThrottledClick(View v) {
            hide();
            clickedId = v.getId();
        }
    };

    public JobPracticePauseStub(View container, FreePracticePauseStub.PauseListener listener) {
        super(container);
        this.listener = listener;
        mFinishBtn.setOnClickListener(clickListener);
        mGoonBtn.setOnClickListener(clickListener);

        // A clickable container consumes touches, so taps on the pause window do not reach views
        // beneath it.
        container.setClickable(true);
    }

    public void showStats(int timeDuration, int happiness, int energy, int gold) {
        mPracticeDuration.setText(DateUtils.formatMinutesSeconds(timeDuration));
        mPracticeHappiness.setText(String.valueOf(happiness));
        mPracticeEnergy.setText(String.valueOf(energy));
        mPracticeGold.setText(String.valueOf(gold));
    }

    public void showDemoVideo(String demoUrl) {
        // A null or empty URL leaves the button untouched. Each non-empty call installs a new
        // listener in place of the previous one. Because the listener reads the URL from the
        // view's tag at click time, the most recently stored URL is the one played.
        if (!TextUtils.isEmpty(demoUrl)) {
            mVideoDemoBtn.setTag(demoUrl);
            mVideoDemoBtn.setVisibility(View.VISIBLE);
            mVideoDemoBtn.setOnClickListener(new ThrottledClickListener() {

                @Override
                public void onThrottledClick(View v) {
                    VideoUtils.playVideo((String) v.getTag());
                }
            });
        }
    }

    public void showRequirement(String requirement) {
        mTeacherRequireView.setText(requirement);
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
        // -1 means no button hid the window, so a hide from elsewhere sends no callback. An id
        // matching neither button is simply reset.
        if (clickedId != -1) {
            switch (clickedId) {
                case R.id.finishBtn:
                    if (listener != null) {
                        listener.onFinishPractice();
                    }
                    break;
                case R.id.goonBtn:
                    if (listener != null) {
                        listener.onContinuePractice();
                    }
                    break;
            }
            // Reset so a later hide not caused by a button does not repeat the last callback.
            clickedId = -1;
        }
    }
}
