/*
 * Shows the description of today's practice task before it starts: its title, formatted exercise
 * time and reward amounts. When the task has a description, it also shows the teacher's
 * requirement with an optional demo-video thumbnail. setTaskInfo only stores the task; show()
 * binds it to the views and clears it. Data is therefore applied once per setTaskInfo, and a later
 * show() without new data keeps what is on screen. startPractice hides the window, and onHidden
 * then tells the PracticeFinishListener.
 */
package com.caltenor.yuegan.module.audio.stub;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.utils.DateUtils;
import com.caltenor.base.utils.ImageLoader;
import com.caltenor.proto.Data;
import com.caltenor.yuegan.utils.VideoUtils;
import com.fugue.dosomi.k12.kjb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class JobPracticeDescStub extends BaseRecordWindowStub {
    @BindView(R.id.behindRipper)
    ImageView mBehindRipper;
    @BindView(R.id.jobTitle)
    TextView mJobTitle;
    @BindView(R.id.divder)
    View mDivder;
    @BindView(R.id.practiceDuration)
    TextView mPracticeDuration;
    @BindView(R.id.practiceHappiness)
    TextView mPracticeHappiness;
    @BindView(R.id.practiceEnergy)
    TextView mPracticeEnergy;
    @BindView(R.id.practiceGold)
    TextView mPracticeGold;
    @BindView(R.id.rewardFinishedIndicator)
    TextView mRewardFinishedIndicator;
    @BindView(R.id.demoVideoThumbNail)
    RoundedImageView mDemoVideoThumbNail;
    @BindView(R.id.demoVideoView)
    FrameLayout mDemoVideoView;
    @BindView(R.id.mainLayout)
    LinearLayout mMainLayout;
    @BindView(R.id.frontRipe)
    ImageView mFrontRipe;
    @BindView(R.id.teacherRequireView)
    LinearLayout mTeacherRequireView;
    @BindView(R.id.teacherHint)
    TextView mTeacherHint;

    private FreePracticeWindowStub.PracticeFinishListener finishListener;

    // Task waiting to be bound on the next show().
    private Data.TodayTaskInfo taskInfo;

    /**
     * The listener is fixed at construction; if it is null, hides notify nobody.
     */
    public JobPracticeDescStub(View container, FreePracticeWindowStub.PracticeFinishListener finishListener) {
        super(container);
        this.finishListener = finishListener;
    }

    private void bindTaskInfo(Data.TodayTaskInfo taskInfo) {
        mJobTitle.setText(taskInfo.title);
        mPracticeDuration.setText(DateUtils.formatMinutes(taskInfo.exerciseTime));
        mPracticeHappiness.setText(String.valueOf(taskInfo.happiness));
        mPracticeEnergy.setText(String.valueOf(taskInfo.energy));
        mPracticeGold.setText(String.valueOf(taskInfo.gold));

        // An empty or null description hides the teacher-requirement block and skips the
        // demo-video branch entirely.
        if (!TextUtils.isEmpty(taskInfo.description)) {
            mTeacherRequireView.setVisibility(View.VISIBLE);
            mTeacherHint.setText(taskInfo.description);

            if (taskInfo.demoVideo != null) {
                mDemoVideoView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(mDemoVideoThumbNail, 0, taskInfo.demoVideo.thumbnail);
                // The demo path is stored in the view's tag so onClick can read it back and pass
                // it to VideoUtils.playVideo.
                mDemoVideoView.setTag(taskInfo.demoVideo.demoPath);
            } else {
                mDemoVideoView.setVisibility(View.GONE);
            }
        } else {
            mTeacherRequireView.setVisibility(View.GONE);
        }

    }

    public void setTaskInfo(Data.TodayTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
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
    public void show() {
        if (this.taskInfo != null) {
            // Bound before super.show() so the content is in place when the window appears. The
            // field is then cleared so a later show() does not rebind the same task.
            bindTaskInfo(taskInfo);
            this.taskInfo = null;
        }
        super.show();
    }

    @Override
    protected void onHidden() {
        // Unlike FreePracticeWindowStub, this notifies on every hide, not only on one started by a
        // button.
        if (finishListener != null) {
            finishListener.onPracticeFinished();
        }
    }

    public void startPractice() {
        hide();
    }

    @OnClick(R.id.demoVideoView)
    public void onClick() {
        // Plays whatever path the last bindTaskInfo call with a demo video stored in the tag.
        VideoUtils.playVideo((String) mDemoVideoView.getTag());
    }
}
