/*
 * Fills a RecyclerView with today's task cards from a list of Data.TodayTaskInfo that setTasks
 * copies in. Each task becomes either an ordinary card or a bind-teacher card, chosen by task id.
 * An ordinary card first resets all its views to a default state, then fills in training details
 * (types 1 and 4) or review status (type 2), and finally decides whether tapping the card body
 * does anything. Taps on either kind of card go to the shared OnCardActionListener with a
 * TaskAction and the task; nothing is sent when the listener is null.
 */
package com.caltenor.yuegan.module.main.daily;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.utils.DateUtils;
import com.caltenor.base.utils.ImageLoader;
import com.caltenor.base.utils.common.CommonDrawables;
import com.caltenor.proto.Data;
import com.caltenor.yuegan.module.main.TaskAction;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.caltenor.yuegan.utils.task.HomeworkTaskCache;
import com.caltenor.yuegan.utils.task.TodayTaskHelper;
import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DailyTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Owned by the adapter. setTasks copies into it, so later changes to the caller's own list do
     * not show up here.
     */
    private List<Data.TodayTaskInfo> tasks = new ArrayList<Data.TodayTaskInfo>();

    private DailyCardAdapter.OnCardActionListener taskListener;

    public DailyTaskAdapter(Context context, DailyCardAdapter.OnCardActionListener taskListener) {
        this.context = context;
        this.taskListener = taskListener;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A task id of 10086 selects the bind-teacher layout (type 1); any other id selects the
        // ordinary card (type 0).
        return getTasks().get(position).taskId == 10086 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with no parent, so the layout params on the XML root are not applied.
        return viewType == 0 ? new DailyTaskAdapter.ViewHolder(View.inflate(parent.getContext(), R.layout.daily_task_item, null)) :
                new DailyTaskAdapter.BindTeacherViewHolder(View.inflate(parent.getContext(), R.layout.daily_task_bind_teacher_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, and the casts below depend on
        // onCreateViewHolder having built the matching holder for that type.
        if (getItemViewType(position) == 0) {
            DailyTaskAdapter.ViewHolder viewHolder = (DailyTaskAdapter.ViewHolder) holder;
            viewHolder.bind(getTasks().get(position));
        } else {
            DailyTaskAdapter.BindTeacherViewHolder bdViewHolder = (DailyTaskAdapter.BindTeacherViewHolder) holder;
            bdViewHolder.bind(getTasks().get(position));
        }
    }

    /**
     * The list is cleared before copying, so passing the list returned by getTasks() would leave
     * it empty. A null argument throws from addAll.
     */
    public void setTasks(List<Data.TodayTaskInfo> tasks) {
        this.tasks.clear();
        this.tasks.addAll(tasks);
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row, not just the one at the given position.
     */
    public void refreshItem(int postion) {
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the live internal list rather than a copy. Editing it changes what gets bound but
     * does not notify the RecyclerView.
     */
    public List<Data.TodayTaskInfo> getTasks() {
        return tasks;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.videoIndicator)
        ImageView mVideoIndicator;
        @BindView(R.id.cardTaskTitle)
        TextView mCardTaskTitle;
        @BindView(R.id.timeDesc)
        TextView mTimeDesc;
        @BindView(R.id.taskFinishProgress)
        ImageView mTaskFinishProgress;
        @BindView(R.id.energeDesc)
        TextView mEnergeDesc;
        @BindView(R.id.coinDesc)
        TextView mCoinDesc;
        @BindView(R.id.rewardImg)
        ImageView mRewardImg;
        @BindView(R.id.cardAvatar)
        CircleImageView mCardAvatar;
        @BindView(R.id.commentTxt)
        TextView mCommentTxt;
        @BindView(R.id.actionBtn)
        TextView mActionBtn;
        @BindView(R.id.taskStateIndicator)
        ImageView mTaskStateIndicator;
        @BindView(R.id.cardMainView)
        RelativeLayout mCardMainView;
        @BindView(R.id.actionBtnBg)
        View mActionBtnBg;

        /**
         * task and taskAction are set by bind and read later by the click listener, so a tap
         * always acts on the task most recently bound to this recycled holder.
         */
        private Data.TodayTaskInfo task;
        private TaskAction taskAction;
        private Drawable defaultStateIndicator;
        /**
         * Taps that arrive within 1000 ms of the previous one are dropped by the throttled
         * listener, so a double tap cannot start the same action twice.
         */
        private ThrottledClickListener clickListener = new ThrottledClickListener(1000) {
            @Override
            public void onThrottledClick(View v) {
                if (taskListener != null) {
                    SoundEffects.playCommonClickEffect();
                    taskListener.onCardAction(taskAction, task);
                }
            }
        };

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Keeps the layout's original indicator image so bindCommonInfo can put it back after
            // bindStatusInfo has swapped in the failure image for another task.
            defaultStateIndicator = mTaskStateIndicator.getDrawable();
            // The button background stays clickable for every task, while the card body's listener
            // depends on the action (see updateClickListener).
            mActionBtnBg.setOnClickListener(clickListener);
        }

        /**
         * Makes the avatar and comment visible. bindTrainingState may hide them again later in the
         * same bind, for type 4 or full stars.
         */
        private void showAvatar(String avatarUrl, String comment) {
            mCardAvatar.setVisibility(View.VISIBLE);
            mCommentTxt.setVisibility(View.VISIBLE);
            mCommentTxt.setText(comment);
            ImageLoader.getInstance().loadImage(mCardAvatar, R.drawable.pic_home_touxiang_normal, avatarUrl);
        }

        /**
         * Adds six leading spaces. Only bindStatusInfo uses it, and that method also shows
         * mVideoIndicator.
         */
        private String indentTitle(String title) {
            return "      " + title;
        }

        /**
         * Holders are recycled, so this hides or resets every optional view first, and the later
         * steps of bind reveal only what the current task needs.
         */
        private void bindCommonInfo(Data.TodayTaskInfo item) {
            mCardTaskTitle.setText(item.title);
            mTaskFinishProgress.setImageLevel(item.stars);
            mTaskStateIndicator.setImageDrawable(defaultStateIndicator);
            mTaskStateIndicator.setVisibility(View.GONE);
            mTimeDesc.setVisibility(View.GONE);
            mRewardImg.setVisibility(View.GONE);
            mActionBtnBg.setBackgroundResource(R.drawable.bt_home_cardh_normal);
            mActionBtn.setCompoundDrawables(null, null, null, null);
            mCardAvatar.setVisibility(View.GONE);
            mCommentTxt.setVisibility(View.GONE);
            mVideoIndicator.setVisibility(View.GONE);

            //精力和金币值
            if (item.energy > item.maxEnergy) {
                item.energy = item.maxEnergy;
            }
            mEnergeDesc.setText(getContext().getString(R.string.TxtNumberFormater, item.energy, item.maxEnergy));
            if (item.gold > item.maxGold) {
                item.gold = item.maxGold;
            }
            mCoinDesc.setText(getContext().getString(R.string.TxtNumberFormater, item.gold, item.maxGold));
        }

        private void bindTrainingState(Data.TodayTaskInfo item) {
            //动态设置动作进度按钮显示
            if (item.exerciseTime > 0) {
                mTimeDesc.setText(DateUtils.formatDurationCompact(item.exerciseTime));
                mTimeDesc.setVisibility(View.VISIBLE);
                mActionBtnBg.setVisibility(View.VISIBLE);
                // Practised but not yet at full stars: shows an upgrade prompt together with the
                // reminder.
                if (item.stars < item.maxStars) {
                    mActionBtn.setText(R.string.TxtTaskUpgrade);
                    showAvatar("", item.reminder);
                } else {
                    mActionBtn.setText(R.string.TxtKeepGoing);
                }
            } else {
                //如果练习时长为空
                mActionBtn.setText(R.string.TxtStartNow);
                mActionBtnBg.setVisibility(View.VISIBLE);
                showAvatar("", item.reminder);
            }
            // Runs after the branch above, so for type 4 the illustration replaces the avatar and
            // reminder that branch may have shown.
            if (item.type == 4) {
                //副行动的封皮图不同
                mRewardImg.setVisibility(View.VISIBLE);
                mRewardImg.setImageResource(R.drawable.pic_home_card_chahua);
                mCardAvatar.setVisibility(View.GONE);
                mCommentTxt.setVisibility(View.GONE);
            }
            // Runs last, so full stars win over the type 4 illustration. For example, type 4 with
            // stars 3 and maxStars 3 ends with the reward image and the default state indicator
            // showing.
            if (item.stars >= item.maxStars) {
                mTaskStateIndicator.setVisibility(View.VISIBLE);
                mRewardImg.setVisibility(View.VISIBLE);
                mRewardImg.setImageResource(R.drawable.pic_home_supergood_normal);
                mCardAvatar.setVisibility(View.GONE);
                mCommentTxt.setVisibility(View.GONE);
            }
        }

        private void bindStatusInfo(Data.TodayTaskInfo item) {
            mCardTaskTitle.setText(indentTitle(item.title));
            mVideoIndicator.setVisibility(View.VISIBLE);
            mActionBtnBg.setBackgroundResource(R.drawable.bt_home_cardh_normal);
            mActionBtnBg.setVisibility(View.VISIBLE);

            Drawable drawable = null;
            // Starts empty so that an unknown status clears any text left over from the previous
            // task.
            String actionBtnTxt = "";
            switch (item.status) {
                case 1:
                    drawable = CommonDrawables.recordVideoIcon;
                    actionBtnTxt = getContext().getString(R.string.TxtRecordVideoForTeacher);
                    showAvatar("", item.reminder);
                    break;
                case 2:
                    drawable = CommonDrawables.waitingCorrectIcon;
                    actionBtnTxt = getContext().getString(R.string.TxtWaitingForCorrect);
                    showAvatar("", item.reminder);
                    break;
                case 3:
                    drawable = CommonDrawables.teacherCommentIcon;
                    // Statuses 3 and 5 use the alternative button background; the others keep the
                    // normal one set above.
                    mActionBtnBg.setBackgroundResource(R.drawable.bt_home_cardl_normal);
                    actionBtnTxt = getContext().getString(R.string.TxtViewTeacherComment);
                    showAvatar("", item.reminder);
                    break;
                case 4:
                    drawable = CommonDrawables.recordVideoIcon;
                    actionBtnTxt = getContext().getString(R.string.TxtTaskCommitVideo);
                    // Status 4 is the only case that shows the task's own avatar and description
                    // instead of the reminder.
                    showAvatar(item.avatar, item.description);
                    break;
                case 5:
                    drawable = CommonDrawables.finishTaskIcon;
                    mActionBtnBg.setBackgroundResource(R.drawable.bt_home_cardl_normal);
                    actionBtnTxt = getContext().getString(R.string.TxtFinishTask);
                    showAvatar("", item.reminder);

                    break;
                default:
                    // Any status other than 1 to 5 hides the button entirely.
                    mActionBtnBg.setVisibility(View.GONE);
                    drawable = null;
                    break;
            }

            // setCompoundDrawables uses the drawable's existing bounds rather than its intrinsic
            // size. A null drawable clears any icon left from an earlier bind.
            mActionBtn.setCompoundDrawables(drawable, null, null, null);
            mActionBtn.setText(actionBtnTxt);
            // The failure image is shown only when the task has status 1 and its id is in
            // HomeworkTaskCache. Otherwise the indicator stays hidden, as bindCommonInfo left it.
            if (!(HomeworkTaskCache.getInstance().isCached(item.taskId) && item.status == 1)) {
                return;
            } else {
                mTaskStateIndicator.setImageResource(R.drawable.pic_home_card_shibai);
                mTaskStateIndicator.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The listed actions leave the card body unclickable. Setting null also removes any
         * listener a recycled holder kept from an earlier task.
         */
        private void updateClickListener() {
            switch (taskAction) {
                case TASK_ACTION_NONE:
                case TASK_ACTION_FINISH_FREE_PRACTICE_TASK:
                case TASK_ACTION_FINISH_TASK_PRACTICE:
                case TASK_ACTION_FINISH_VIDEO_TASK:
                    mCardMainView.setOnClickListener(null);
                    break;
                default:
                    mCardMainView.setOnClickListener(clickListener);
                    break;
            }
        }

        private Html.ImageGetter imageGetter = source -> null;
        private VerticalDrawableSpan iconSpan = new VerticalDrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE);

        /**
         * Draws CommonDrawables.inlineSpanIcon centred vertically in the text line and raised by
         * offset pixels.
         */
        private class VerticalDrawableSpan extends DynamicDrawableSpan {
            private WeakReference<Drawable> cachedDrawable;
            // 获取资源偏移..
            int offset = 0;

            public VerticalDrawableSpan(int verticalAlignment) {
                super(verticalAlignment);
                offset = getContext().getResources().getDimensionPixelOffset(R.dimen.px_20) / 10;
                // The final offset is the px_20 dimension divided by 7 with integer truncation: 20
                // px gives 2, and 35 px gives 5.
                offset = getContext().getResources().getDimensionPixelOffset(R.dimen.px_20) / 7;
            }

            private Drawable getCachedDrawable() {
                // A weak reference lets the drawable be collected; it is fetched again as soon as
                // the reference is cleared.
                if (cachedDrawable == null || cachedDrawable.get() == null) {
                    cachedDrawable = new WeakReference<Drawable>(getDrawable());
                }
                return cachedDrawable.get();
            }

            @Override
            public void draw(Canvas canvas, CharSequence text,
                             int start, int end, float x,
                             int top, int y, int bottom, Paint paint) {
                Drawable b = getCachedDrawable();
                canvas.save();
                // Default placement puts the drawable's bottom edge on the line's bottom.
                int transY = bottom - b.getBounds().bottom;
                if (mVerticalAlignment == ALIGN_BASELINE) {
                    // Centres the drawable in the line, then moves it up by offset. For example,
                    // top 0, bottom 40, bounds 0 to 20 and offset 2 give 20 - 10 - 2 = 8.
                    transY = (bottom - top) / 2 + top - (b.getBounds().bottom - b.getBounds().top) / 2 - offset;
                }
                canvas.translate(x, transY);
                b.draw(canvas);
                canvas.restore();
            }

            @Override
            public Drawable getDrawable() {
                return CommonDrawables.inlineSpanIcon;
            }
        }

        /**
         * The order of steps matters. task and taskAction are stored first for the listener,
         * bindCommonInfo resets the views before the type-specific step, and updateClickListener
         * runs last because it reads taskAction. Types other than 1, 2 and 4 get only the common
         * info.
         */
        public void bind(Data.TodayTaskInfo item) {
            this.task = item;
            taskAction = TodayTaskHelper.getTaskAction(item);
            bindCommonInfo(item);
            switch (item.type) {
                case 1:
                case 4:
                    bindTrainingState(item);
                    break;
                case 2:
                    bindStatusInfo(item);
                    break;
            }
            updateClickListener();
        }
    }

    protected class BindTeacherViewHolder extends RecyclerView.ViewHolder {

        public BindTeacherViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Data.TodayTaskInfo item) {
            // Each bind installs a new lambda holding the current item and replaces the old
            // listener. Unlike ordinary cards, these taps are not throttled.
            itemView.setOnClickListener(view -> onBindTeacherClick(item, view));
        }

        void onBindTeacherClick(Data.TodayTaskInfo taskInfo, View view) {
            if (taskListener != null) {
                SoundEffects.playCommonClickEffect();
                // Always sends the bind-teacher action; TodayTaskHelper is not consulted for this
                // card.
                taskListener.onCardAction(TaskAction.TASK_ACTION_BIND_TEACHER_TASK, taskInfo);
            }
        }
    }
}
