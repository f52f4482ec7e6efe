/*
 * Shows the day's task list as one of three card kinds, chosen per item in getItemViewType and
 * built in createItemHolder: a practice card, a bind-teacher card and a teacher-dispatch card.
 * Each holder casts the bound item to TaskV2.MyTask, fills its views from the item's practice and
 * job data plus adapter state, and sends clicks back through dispatchTaskClick. Every bind reads
 * the shared state: the day-based card colour, the visitor details and the ids of tasks that may
 * be finished early. setVisitor and setAdvanceTaskIds redraw the whole list after changing that
 * state.
 */
package com.caltenor.yuegan.module.main.daily;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.afdl.utils.HtmlUtils;
import com.caltenor.base.utils.DateUtils;
import com.caltenor.base.utils.ImageLoader;
import com.caltenor.proto.Data;
import com.caltenor.proto.TaskV2;
import com.caltenor.yuegan.module.main.DailyTaskViewHolder;
import com.caltenor.yuegan.ui.views.section.JobPracticeSectionProgressView;
import com.caltenor.yuegan.utils.task.TodayTaskHelper;
import com.fugue.dosomi.k12.kjb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <hr/>
 * Description:每日任务adapter
 * <hr/>
 */

public class DailyTaskAdapter2 extends BaseTaskAdapter<TaskV2.MyTask> {
    /**
     * Highlight colour shared by the expired-today deadline text and the early-finish hint.
     */
    private static int highlightColor = Color.parseColor("#ff5d5d");

    protected class NormalPracticeViewHolder extends DailyTaskViewHolder {
        @BindView(R.id.musicianImg)
        ImageView mMusicianImg;
        @BindView(R.id.taskFinishProgress)
        ImageView mTaskFinishProgress;
        @BindView(R.id.animetImg)
        ImageView mAnimetImg;
        @BindView(R.id.rewardDesc)
        TextView mRewardDesc;
        @BindView(R.id.actionBtn)
        TextView mActionBtn;
        @BindView(R.id.cardMainView)
        LinearLayout mCardMainView;
        @BindView(R.id.vistor)
        TextView mVistor;
        @BindView(R.id.vistorPop)
        View mVistorPop;

        public NormalPracticeViewHolder(View itemView) {
            super(itemView);
        }

        public void notifyTaskClick(TaskV2.MyTask todayTaskInfo) {
            dispatchTaskClick(todayTaskInfo);
        }

        public void bindData(TaskV2.MyTask data, int position) {
            Data.TodayTaskInfo taskInfo = data.practice;

            // The star count becomes the image level, which picks among the levels of the progress
            // drawable.
            mTaskFinishProgress.setImageLevel(taskInfo.stars);

            mCardMainView.setBackgroundResource(cardBackgrounds[cardColorIndex]);

            // Builds the reward line from practice.continued and practice.yesterdayHappiness and
            // renders the formatted string as HTML.
            HtmlUtils.setHtmlText(mRewardDesc, getContext().getString(R.string.TxtDailyPracticeRewardFormater, data.practice.continued,data.practice.yesterdayHappiness));
            // The visitor views are hidden first so that a recycled holder doesn't keep showing an
            // earlier visitor. They are shown again below only when a visitor is set.
            mMusicianImg.setVisibility(View.INVISIBLE);
            mVistor.setVisibility(View.INVISIBLE);
            mVistorPop.setVisibility(View.INVISIBLE);

            // Only the first practice card bound captures its background animation and starts it.
            // The adapter keeps that one drawable so setAnimating can stop or restart it later,
            // and later binds leave it alone.
            if (null == bgAnimation) {
                bgAnimation = (AnimationDrawable) mAnimetImg.getBackground();
                bgAnimation.start();
            }

            // -1 is the initial visitorId, before setVisitor has been called.
            if(visitorId!=-1){
                mMusicianImg.setVisibility(View.VISIBLE);
                mVistor.setVisibility(View.VISIBLE);
                mVistorPop.setVisibility(View.VISIBLE);

                mVistor.setText(getContext().getString(R.string.TxtVistor,visitorName));
                ImageLoader.getInstance().loadAsset(mMusicianImg,0,visitorAvatar);
            }
        }

        @Override
        public void onItemClicked(Object data) {
            notifyTaskClick((TaskV2.MyTask) data);
        }

        @Override
        public void onBind(Object data, int position) {
            bindData((TaskV2.MyTask) data, position);
        }
    }

    protected class BindTeacherViewHolder extends DailyTaskViewHolder {

        public BindTeacherViewHolder(View itemView) {
            super(itemView);
        }

        public void notifyTaskClick(TaskV2.MyTask myTask) {
            dispatchTaskClick(myTask);
        }


        /**
         * Nothing is filled in, so this card shows its inflated layout unchanged.
         */
        public void bindData(TaskV2.MyTask data, int position) {

        }

        @Override
        public void onItemClicked(Object data) {
            notifyTaskClick((TaskV2.MyTask) data);
        }

        @Override
        public void onBind(Object data, int position) {
            bindData((TaskV2.MyTask) data, position);
        }
    }

    protected class TeacherDispatchViewHolder extends DailyTaskViewHolder {

        @BindView(R.id.taskTitle)
        TextView mTaskTitle;
        @BindView(R.id.taskIcon)
        ImageView mTaskIcon;
        @BindView(R.id.taskPracticeTitle)
        TextView mTaskPracticeTitle;
        @BindView(R.id.bottomLayout)
        LinearLayout mBottomLayout;
        @BindView(R.id.actionBtn)
        TextView mActionBtn;
        @BindView(R.id.expiredTime)
        TextView mExpiredTime;
        @BindView(R.id.actionBtnBg)
        LinearLayout mActionBtnBg;
        @BindView(R.id.cardMainView)
        RelativeLayout mCardMainView;
        @BindView(R.id.jobProgressBar)
        JobPracticeSectionProgressView mJobProgressBar;
        @BindView(R.id.someBullshit)
        TextView mSomeBullshit;

        public TeacherDispatchViewHolder(View itemView) {
            super(itemView);
        }

        public void notifyTaskClick(TaskV2.MyTask myTask) {
            dispatchTaskClick(myTask);
        }

        public void bindData(TaskV2.MyTask data, int position) {
            final Data.TodayTaskInfo taskInfo = data.practice;

            mTaskPracticeTitle.setText(data.practice.title);


            // A positive day count is shown in white through the expire format, for example 3
            // gives the format filled with 3. A count of 0 or less shows the fixed expired-today
            // text in the highlight colour.
            int day = DateUtils.daysUntil(taskInfo.expirationTime);
            if (day > 0) {
                mExpiredTime.setTextColor(Color.WHITE);
                HtmlUtils.setHtmlText(mExpiredTime, getContext().getString(R.string.TxtTeacherTaskExpireFormater, day));
            } else {
                mExpiredTime.setTextColor(highlightColor);
                mExpiredTime.setText(R.string.TxtTaskExipredToday);
            }

            // With a job, the icon comes from the job's bookId and the background from its
            // creation time. Without one, the icon is cleared and the day-based card colour is
            // used.
            if (data.job != null) {
                int bookId = data.job.bookId;
                mTaskIcon.setImageResource(TodayTaskHelper.getTaskIcon(bookId));
                mCardMainView.setBackgroundResource(TodayTaskHelper.getDispatchBackground(data.job.createdTime));//布置任务背景
            } else {
                mTaskIcon.setImageDrawable(null);
                mCardMainView.setBackgroundResource(cardBackgrounds[cardColorIndex]);
            }

            mJobProgressBar.setProgress(taskInfo.exerciseTime);

            // The quote index is taskId times today's day of the year, so it changes daily. For
            // example, taskId 3 on day 10 asks for quote 30.
            mSomeBullshit.setText(TodayTaskHelper.getQuote(taskInfo.taskId * DateUtils.getDayOfYear(System.currentTimeMillis() / 1000)));
            // Reset to black because a recycled holder may still carry the highlight colour from
            // an earlier early-finish hint.
            mSomeBullshit.setTextColor(Color.BLACK);

            //检查是否能提前完成
            final Data.TodayTaskInfo job = data.job;
            // If either the practice's taskId or the job's taskId is in advanceTaskIds, the quote
            // is replaced by the early-finish hint in the highlight colour.
            if(advanceTaskIds.contains(taskInfo.taskId)){
                mSomeBullshit.setTextColor(highlightColor);
                mSomeBullshit.setText(R.string.TxtAdvanceTaskCanFinishHint);
            }

            if(job!=null&&advanceTaskIds.contains(job.taskId)){
                mSomeBullshit.setTextColor(highlightColor);
                mSomeBullshit.setText(R.string.TxtAdvanceTaskCanFinishHint);
            }
        }

        @Override
        public void onItemClicked(Object data) {
            notifyTaskClick((TaskV2.MyTask) data);
        }

        @Override
        public void onBind(Object data, int position) {
            bindData((TaskV2.MyTask) data, position);
        }
    }

    /**
     * Four card backgrounds, indexed by cardColorIndex, which stays within 0 to 3.
     */
    private static int[] cardBackgrounds = {R.drawable.main_card_red, R.drawable.main_card_green, R.drawable.main_card_blue, R.drawable.main_card_orange};

    private int cardColorIndex = 0;

    private int visitorId = -1;
    private String visitorName = "";
    private String visitorAvatar = "";
    private List<Integer> advanceTaskIds = new ArrayList<>();

    public DailyTaskAdapter2(Context context, TaskClickCallback callback) {
        super(context,callback);

        // The index is set once for the adapter's lifetime as the day of the year mod 4. For
        // example, day 45 gives 1, the green card. It does not change if the adapter is still
        // alive when the day changes.
        cardColorIndex = DateUtils.getDayOfYear(System.currentTimeMillis() / 1000) % 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is checked first, so taskId 10086 gets the bind-teacher card even when its type
        // is 4. Type 4 gets the practice card, and every other item gets the teacher-dispatch
        // card.
        Data.TodayTaskInfo practice = getTasks().get(position).practice;

        //taskId为10086时显示绑定老师卡片
        if (practice.taskId == 10086) {
            return 1;
        }

        if (practice.type == 4) {
            return 0;
        }

        return 2;
    }

    /**
     * Stores the visitor shown on practice cards and redraws every row, so the next bind shows the
     * name and avatar.
     */
    public void setVisitor(int userId,String visitor,String avatar){
        visitorId = userId;
        visitorName = visitor;
        visitorAvatar = avatar;

        notifyDataSetChanged();
    }

    @Override
    public void setTasks(List<TaskV2.MyTask> list) {
        super.setTasks(list);
    }

    public void setAdvanceTaskIds(List<Integer> advanceTaskIds) {
        // The list is kept by reference, not copied, and each teacher-dispatch bind checks it with
        // contains.
        this.advanceTaskIds = advanceTaskIds;
        notifyDataSetChanged();
    }

    @Override
    protected DailyTaskViewHolder createItemHolder(ViewGroup parent, int viewType) {
        DailyTaskViewHolder holder = null;
        // The cases match the three values returned by getItemViewType. Each layout is inflated
        // with no parent, so the root's layout params from the XML are not applied.
        switch (viewType) {
            case 0: {
                View root = View.inflate(parent.getContext(), R.layout.task_free_practice, null);
                holder = new NormalPracticeViewHolder(root);
                break;
            }
            case 1: {
                View root = View.inflate(parent.getContext(), R.layout.daily_task_bind_teacher_item, null);
                holder = new BindTeacherViewHolder(root);
                break;
            }
            case 2: {
                View root = View.inflate(parent.getContext(), R.layout.task_teacher_dispatch, null);
                holder = new TeacherDispatchViewHolder(root);
                break;
            }
        }
        return holder;
    }

    /**
     * Shared by all practice cards and assigned only once, in NormalPracticeViewHolder.bindData.
     */
    private AnimationDrawable bgAnimation;

    /**
     * Has no effect until a practice card has been bound, because bgAnimation is still null before
     * then.
     */
    public void setAnimating(boolean animating) {
        if (null != bgAnimation) {
            if (animating)
                bgAnimation.start();
            else
                bgAnimation.stop();
        }
    }


}
