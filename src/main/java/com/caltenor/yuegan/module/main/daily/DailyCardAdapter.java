/*
 * Builds the pager cards for today's tasks and turns taps on a card into TaskAction callbacks.
 * createCardView inflates a card, creates a ViewHolder that binds its views and stores itself as
 * the CardView's tag, and binds the task. refreshCard later finds that holder through the tag and
 * rebinds it from the adapter's item list. bind asks TodayTaskHelper for the task's action, resets
 * the shared views in bindCommon, fills in the normal or video layout by task type, and finally
 * decides whether the card body is clickable. Taps on the action button, and on the body when
 * enabled, pass the holder's current action and task to OnCardActionListener.
 */
package com.caltenor.yuegan.module.main.daily;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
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
import com.caltenor.yuegan.ui.views.card.CardPagerAdapter;
import com.caltenor.yuegan.utils.task.HomeworkTaskCache;
import com.caltenor.yuegan.utils.task.TodayTaskHelper;
import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

public class DailyCardAdapter extends CardPagerAdapter<Data.TodayTaskInfo> {
    /**
     * May be null; the click handler then ignores the click.
     */
    private OnCardActionListener listener;

    public class ViewHolder {
        private TaskAction action;
        @BindView(R.id.actionBtn)
        TextView mActionBtn;
        @BindView(R.id.cardAvatar)
        CircleImageView mCardAvatar;
        @BindView(R.id.cardMainView)
        RelativeLayout mCardMainView;
        @BindView(R.id.cardTaskTitle)
        TextView mCardTaskTitle;
        @BindView(R.id.cardView)
        CardView mCardView;
        @BindView(R.id.coinDesc)
        TextView mCoinDesc;
        @BindView(R.id.commentTxt)
        TextView mCommentTxt;
        @BindView(R.id.energeDesc)
        TextView mEnergeDesc;
        @BindView(R.id.rewardImg)
        ImageView mRewardImg;
        @BindView(R.id.taskFinishProgress)
        ImageView mTaskFinishProgress;
        @BindView(R.id.taskStateIndicator)
        ImageView mTaskStateIndicator;
        @BindView(R.id.timeDesc)
        TextView mTimeDesc;
        @BindView(R.id.videoIndicator)
        View mVideoIndicator;
        /**
         * One listener instance serves both the action button and the card body. It reads action
         * and task at click time, so it always reports the latest bind.
         */
        private ThrottledClickListener clickListener = new ThrottledClickListener(1000) {
            @Override
            public void onThrottledClick(View v) {
                if (DailyCardAdapter.this.listener != null) {
                    DailyCardAdapter.this.listener.onCardAction(ViewHolder.this.action, ViewHolder.this.task);
                }
            }
        };
        private Html.ImageGetter imageGetter = PlaceholderImageGetter.getInstance();
        private TaskIconSpan spanIcon = new TaskIconSpan(1);
        private Data.TodayTaskInfo task;

        ViewHolder(View view, int sectionIndex) {
            ButterKnife.bind(this, view);
            this.mActionBtn.setOnClickListener(this.clickListener);
            // The tag is how refreshCard finds this holder again from the card view alone.
            this.mCardView.setTag(this);
        }

        private void bindClickListener() {
            // The none and finish actions leave the card body without a listener, so only the
            // action button reacts. Every other action makes the whole body report the same
            // action. Clearing with null matters because the holder can be rebound with a
            // different action.
            switch (this.action) {
                case TASK_ACTION_NONE:
                case TASK_ACTION_FINISH_FREE_PRACTICE_TASK:
                case TASK_ACTION_FINISH_TASK_PRACTICE:
                case TASK_ACTION_FINISH_VIDEO_TASK:
                    this.mCardMainView.setOnClickListener(null);
                    return;
                default:
                    this.mCardMainView.setOnClickListener(this.clickListener);
                    return;
            }
        }

        /**
         * Shows the avatar and the comment together. pic_home_touxiang_normal is passed as the
         * loader's resource argument alongside the url. Callers pass an empty url, except for
         * video status 4.
         */
        private void bindAvatar(String url, String comment) {
            this.mCardAvatar.setVisibility(View.VISIBLE);
            this.mCommentTxt.setVisibility(View.VISIBLE);
            this.mCommentTxt.setText(comment);
            ImageLoader.getInstance().loadImage(this.mCardAvatar, R.drawable.pic_home_touxiang_normal, url);
        }

        private String indent(String s) {
            return "      " + s;
        }

        /**
         * Runs before the type-specific binders and hides the indicator, reward image, avatar,
         * comment and video marker, so each of these shows only when a later step turns it on.
         */
        private void bindCommon(Data.TodayTaskInfo task) {
            this.mCardTaskTitle.setText(task.title);
            this.mTaskFinishProgress.setImageLevel(task.stars);
            this.mTaskStateIndicator.setVisibility(View.GONE);
            this.mRewardImg.setVisibility(View.GONE);
            this.mCardAvatar.setVisibility(View.GONE);
            this.mCommentTxt.setVisibility(View.GONE);
            this.mVideoIndicator.setVisibility(View.GONE);
            // The clamp writes back into the task object itself, so later readers also see the
            // capped value. Example: energy 12 with maxEnergy 10 is stored as 10, and both
            // arguments to TxtNumberFormater are 10.
            if (task.energy > task.maxEnergy) {
                task.energy = task.maxEnergy;
            }
            this.mEnergeDesc.setText(DailyCardAdapter.this.getContext().getString(R.string.TxtNumberFormater, Integer.valueOf(task.energy), Integer.valueOf(task.maxEnergy)));
            if (task.gold > task.maxGold) {
                task.gold = task.maxGold;
            }
            this.mCoinDesc.setText(DailyCardAdapter.this.getContext().getString(R.string.TxtNumberFormater, Integer.valueOf(task.gold), Integer.valueOf(task.maxGold)));
        }

        private void bindNormal(Data.TodayTaskInfo task) {
            this.mActionBtn.setBackgroundResource(R.drawable.bt_home_cardh_normal);
            // Removes any icon a previous video bind put on the button, since refreshCard rebinds
            // the same holder.
            this.mActionBtn.setCompoundDrawables(null, null, null, null);
            // When exercise time is recorded, the button offers an upgrade and shows the reminder
            // below the star maximum, and offers keep going at the maximum. With no exercise time
            // it offers start now with the reminder. Example with maxStars 3: stars 2 gives
            // upgrade, stars 3 gives keep going.
            if (task.exerciseTime > 0) {
                this.mTimeDesc.setText(DateUtils.formatDurationCompact((long) task.exerciseTime));
                this.mTimeDesc.setVisibility(View.VISIBLE);
                this.mActionBtn.setVisibility(View.VISIBLE);
                if (task.stars < task.maxStars) {
                    this.mActionBtn.setText(R.string.TxtTaskUpgrade);
                    bindAvatar("", task.reminder);
                } else {
                    this.mActionBtn.setText(R.string.TxtKeepGoing);
                }
            } else {
                this.mActionBtn.setText(R.string.TxtStartNow);
                this.mActionBtn.setVisibility(View.VISIBLE);
                bindAvatar("", task.reminder);
            }
            // Reaching the star maximum also shows the state indicator and the reward image,
            // whether or not exercise time is recorded.
            if (task.stars >= task.maxStars) {
                this.mTaskStateIndicator.setVisibility(View.VISIBLE);
                this.mRewardImg.setVisibility(View.VISIBLE);
                this.mRewardImg.setImageResource(R.drawable.pic_home_supergood_normal);
            }
        }

        private void bindVideo(Data.TodayTaskInfo task) {
            // indent prefixes the title with six spaces.
            this.mCardTaskTitle.setText(indent(task.title));
            this.mVideoIndicator.setVisibility(View.VISIBLE);
            this.mActionBtn.setBackgroundResource(R.drawable.bt_home_cardh_normal);
            this.mActionBtn.setVisibility(View.VISIBLE);
            Drawable drawTop = null;
            String label = "";
            // Each known status picks an icon, a label and which text the avatar area shows. Only
            // status 4 uses the task's avatar url and description instead of the reminder, and
            // statuses 3 and 5 switch the button background. Any other status hides the button and
            // leaves the icon null and the label empty.
            switch (task.status) {
                case 1:
                    drawTop = CommonDrawables.recordVideoIcon;
                    label = DailyCardAdapter.this.getContext().getString(R.string.TxtRecordVideoForTeacher);
                    bindAvatar("", task.reminder);
                    break;
                case 2:
                    drawTop = CommonDrawables.waitingCorrectIcon;
                    label = DailyCardAdapter.this.getContext().getString(R.string.TxtWaitingForCorrect);
                    bindAvatar("", task.reminder);
                    break;
                case 3:
                    drawTop = CommonDrawables.teacherCommentIcon;
                    this.mActionBtn.setBackgroundResource(R.drawable.bt_home_cardl_normal);
                    label = DailyCardAdapter.this.getContext().getString(R.string.TxtViewTeacherComment);
                    bindAvatar("", task.reminder);
                    break;
                case 4:
                    drawTop = CommonDrawables.recordVideoIcon;
                    label = DailyCardAdapter.this.getContext().getString(R.string.TxtTaskCommitVideo);
                    bindAvatar(task.avatar, task.description);
                    break;
                case 5:
                    drawTop = CommonDrawables.finishTaskIcon;
                    this.mActionBtn.setBackgroundResource(R.drawable.bt_home_cardl_normal);
                    label = DailyCardAdapter.this.getContext().getString(R.string.TxtFinishTask);
                    bindAvatar("", task.reminder);
                    break;
                default:
                    this.mActionBtn.setVisibility(View.GONE);
                    break;
            }
            // setCompoundDrawables, unlike its WithIntrinsicBounds variant, uses whatever bounds
            // each drawable already carries. A null icon clears the slot.
            this.mActionBtn.setCompoundDrawables(drawTop, null, null, null);
            this.mActionBtn.setText(label);
            // Both conditions are needed: only a task whose id is held in HomeworkTaskCache and
            // whose status is 1 shows the state indicator with the pic_home_card_shibai image.
            if (HomeworkTaskCache.getInstance().isCached(task.taskId) && task.status == 1) {
                this.mTaskStateIndicator.setImageResource(R.drawable.pic_home_card_shibai);
                this.mTaskStateIndicator.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Type 1 or 4 uses the normal layout and type 2 the video layout; any other type keeps
         * only what bindCommon set. The action is computed first because bindClickListener reads
         * it.
         */
        public void bind(Data.TodayTaskInfo task) {
            this.task = task;
            this.action = TodayTaskHelper.getTaskAction(task);
            bindCommon(task);
            switch (task.type) {
                case 1:
                case 4:
                    System.out.println("立即开始 ");
                    bindNormal(task);
                    break;
                case 2:
                    bindVideo(task);
                    break;
                default:
                    break;
            }
            bindClickListener();
        }
    }

    public interface OnCardActionListener {
        void onCardAction(TaskAction taskAction, Data.TodayTaskInfo todayTaskInfo);
    }

    /**
     * Draws CommonDrawables.imagePlaceholder inline in text. It is bottom-aligned by default, or
     * for vertical alignment 1 it is centred between top and bottom and raised by offset pixels.
     */
    private class TaskIconSpan extends DynamicDrawableSpan {
        private WeakReference<Drawable> iconRef;
        int offset = 0;

        public TaskIconSpan(int verticalAlignment) {
            super(verticalAlignment);
            this.offset = DailyCardAdapter.this.getContext().getResources().getDimensionPixelOffset(R.dimen.px_20) / 10;
            // offset ends up as a seventh of the px_20 dimension, using integer division: 21
            // pixels give 3.
            this.offset = DailyCardAdapter.this.getContext().getResources().getDimensionPixelOffset(R.dimen.px_20) / 7;
        }

        @Override
        public Drawable getDrawable() {
            return CommonDrawables.imagePlaceholder;
        }

        /**
         * The drawable is held weakly; once it has been collected, the next call fetches it again
         * from getDrawable.
         */
        private Drawable getCachedDrawable() {
            if (this.iconRef == null || this.iconRef.get() == null) {
                this.iconRef = new WeakReference<>(getDrawable());
            }
            return this.iconRef.get();
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getCachedDrawable();
            // save and restore keep the translation from carrying over into later drawing on the
            // canvas.
            canvas.save();
            // By default the drawable's bottom sits on the line's bottom. Example for the centred
            // case: top 0, bottom 40, drawable bounds 0 to 20 and offset 3 give 20 - 10 - 3 = 7.
            int transY = bottom - drawable.getBounds().bottom;
            if (this.mVerticalAlignment == 1) {
                transY = ((((bottom - top) / 2) + top) - ((drawable.getBounds().bottom - drawable.getBounds().top) / 2)) - this.offset;
            }
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    public DailyCardAdapter(Context context, OnCardActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public CardView createCardView(int sectionIndex, View convertView, ViewGroup parent, Data.TodayTaskInfo item) {
        // A fresh layout is inflated on every call; convertView and sectionIndex are not used
        // here.
        View view = View.inflate(this.context, R.layout.daily_task_card, null);
        ViewHolder holder = new ViewHolder(view, sectionIndex);
        holder.bind(item);
        // The returned CardView is the one tagged with the holder, which refreshCard relies on.
        return holder.mCardView;
    }

    public void refreshCard(int position) {
        // Reads the holder from the tag set in the ViewHolder constructor and rebinds it with the
        // current item at that position, which updates the existing card in place.
        ViewHolder holder = (ViewHolder) getCardView(position).getTag();
        if (holder != null) {
            holder.bind(this.items.get(position));
        }
    }
}
