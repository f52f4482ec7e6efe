/*
 * Title bar for the home screen. It inflates its layout into itself, binds its children, and shows
 * a two-tab switch between daily and advance tasks along with a completion count, coins, energy, a
 * happiness label and a new-task marker. dailySelected holds the current tab. showDailyTasks and
 * showAdvanceTasks act only when the tab actually changes and then notify sectionListener, while
 * setActivieSection updates the tabs without notifying it.
 */
package com.caltenor.yuegan.module.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.base.utils.common.CommonDrawables;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class HomeTitleView extends RelativeLayout {
    @BindView(R.id.dailyTaskBtn)
    TextView mDailyTaskBtn;
    @BindView(R.id.TxtAdvanceTask)
    TextView mTxtAdvanceTask;
    @BindView(R.id.completionCount)
    TextView mCompletionCount;
    @BindView(R.id.completionDesc)
    TextView mCompletionDesc;
    @BindView(R.id.earnedCoins)
    TextView mEarnedCoins;
    @BindView(R.id.earnedEnerge)
    TextView mEarnedEnerge;
    @BindView(R.id.happinessValue)
    TextView mHappinessValue;
    @BindView(R.id.newFinishedTaskAlerter)
    ImageView mNewFinishedTaskAlerter;
    /**
     * Assigned directly by the owner after construction; while it is null, tab changes update the
     * view but are not reported.
     */
    public SectionListener sectionListener;

    /**
     * Starts false so that the showDailyTasks call in init actually selects the daily tab.
     */
    private boolean dailySelected = false;

    public HomeTitleView(Context context) {
        this(context, null);
    }

    public HomeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.main_task_title, this);
        // Binding must come after inflation because the bound ids belong to main_task_title; the
        // showDailyTasks call that follows runs before any listener can be set, so it only updates
        // the tabs.
        ButterKnife.bind(this);
        //默认显示日常任务
        showDailyTasks();
    }

    public void showDailyTasks() {
        if (!dailySelected) {
            dailySelected = true;
            mDailyTaskBtn.setSelected(true);
            mTxtAdvanceTask.setSelected(false);
            if (sectionListener != null) {
                sectionListener.onSectionChanged(dailySelected);
            }
        }
    }

    /**
     * 设置今日完成的任务数量
     */
    public void setCompletionCount(int count) {
        // Zero or negative counts remove the trailing icon: 0 shows "0" with no icon, and 3 shows
        // "3" with it.
        if (count <= 0) {
            mCompletionDesc.setCompoundDrawables(null, null, null, null);
        } else {
            mCompletionDesc.setCompoundDrawables(null, null, CommonDrawables.completionIcon, null);
        }
        mCompletionCount.setText(String.valueOf(count));
    }

    /**
     * 设置能量值与金币
     */
    public void setEarned(int coins, int energe) {
        mEarnedEnerge.setText(String.valueOf(energe));
        mEarnedCoins.setText(String.valueOf(coins));
    }

    public void setHappiness(String label) {
        mHappinessValue.setText(label);
    }

    /**
     * 设置新任务的出现
     */
    public void setNewTaskAlert(boolean isNewTask) {
        mNewFinishedTaskAlerter.setVisibility(isNewTask ? VISIBLE : GONE);
    }

    public void showAdvanceTasks() {
        // Mirrors showDailyTasks: repeated taps on the already active tab do nothing and send no
        // callback.
        if (dailySelected) {
            dailySelected = false;
            mDailyTaskBtn.setSelected(false);
            mTxtAdvanceTask.setSelected(true);
            if (sectionListener != null) {
                sectionListener.onSectionChanged(dailySelected);
            }
        }
    }

    @OnClick({R.id.dailyTaskBtn, R.id.TxtAdvanceTask})
    public void onClick(View view) {
        SoundEffects.playCommonClick();
        switch (view.getId()) {
            case R.id.dailyTaskBtn:
                showDailyTasks();
                break;
            case R.id.TxtAdvanceTask:
                showAdvanceTasks();
                break;
        }
    }

    public interface SectionListener {
        void onSectionChanged(boolean isDailyTask);
    }

    /**
     * 设置默认板块
     *
     * @param dailyTaskSelected false为阶段任务激活
     */
    public void setActivieSection(boolean dailyTaskSelected) {
        this.dailySelected = dailyTaskSelected;
        mDailyTaskBtn.setSelected(dailyTaskSelected);
        mTxtAdvanceTask.setSelected(!dailyTaskSelected);
    }
}
