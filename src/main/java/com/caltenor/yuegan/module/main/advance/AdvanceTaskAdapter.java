/*
 * Feeds a list of system task records into list rows; each row shows a title, a progress bar, a
 * state badge, reward amounts and a progress caption. The base adapter drives the flow:
 * createItemView inflates a row, onCreateViewHolder wraps it in an AdvanceTaskViewHolder, and
 * bindItem casts the holder and item and passes them to the holder's bind. Clicks on a row or on
 * its state badge go to the OnTaskActionListener given to the constructor. Each click carries the
 * task last bound to that holder.
 */
package com.caltenor.yuegan.module.main.advance;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.afdl.adapter.BaseListAdapter;
import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.utils.DateUtils;
import com.caltenor.proto.Data;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class AdvanceTaskAdapter extends BaseListAdapter {
    /**
     * May be null; both click handlers check it and then do nothing, not even play the click
     * sound.
     */
    private OnTaskActionListener taskListener;

    public static interface OnTaskActionListener {
        void onTaskClick(Data.SystemTaskInfo systemTaskInfo);

        void onTaskStateClick(Data.SystemTaskInfo systemTaskInfo);
    }

    class AdvanceTaskViewHolder extends BaseViewHolder {
        @BindView(R.id.targetDesc)
        TextView mTargetDesc;
        @BindView(R.id.targetEnergyDesc)
        TextView mTargetEnergyDesc;
        @BindView(R.id.targetProgress)
        TextView mTargetProgress;
        @BindView(R.id.taskFinishIndicator)
        ImageView mTaskFinishIndicator;
        @BindView(R.id.taskProgressBar)
        RoundCornerProgressBar mTaskProgressBar;
        @BindView(R.id.taskState)
        TextView mTaskState;
        @BindView(R.id.taskTitle)
        TextView mTaskTitle;
        private Data.SystemTaskInfo task;

        public AdvanceTaskViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // The listener reads the holder's task field at click time, not at construction, so
            // after the row is rebound a click reports the newly bound task. The 1000 passed to
            // ThrottledClickListener is its interval argument.
            convertView.setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    if (AdvanceTaskAdapter.this.taskListener != null) {
                        SoundEffects.playCommonClickEffect();
                        AdvanceTaskAdapter.this.taskListener.onTaskClick(AdvanceTaskViewHolder.this.task);
                    }
                }
            });
            // Tapping the state badge reports onTaskStateClick instead of onTaskClick. The badge
            // is a clickable child of the row, so its own listener takes that tap.
            this.mTaskState.setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    if (AdvanceTaskAdapter.this.taskListener != null) {
                        SoundEffects.playCommonClickEffect();
                        AdvanceTaskAdapter.this.taskListener.onTaskStateClick(AdvanceTaskViewHolder.this.task);
                    }
                }
            });
        }

        /**
         * Sets every view the row shows from one task, so a recycled row keeps nothing from its
         * previous task. mTaskFinishIndicator and mTargetProgress are reset first and then changed
         * only where a case needs it.
         */
        public void bind(Data.SystemTaskInfo task) {
            this.task = task;
            this.mTaskProgressBar.setMax(task.requirement);
            this.mTaskProgressBar.setProgress(task.currentCompletion);
            this.mTaskTitle.setText(task.title);
            String currentMark = "";
            String totalMark = "";
            boolean isComplete = false;
            this.mTaskFinishIndicator.setVisibility(View.GONE);
            // The completed test runs before the zero test, so requirement 0 with completion 0
            // counts as completed. Example with requirement 5: completion 5 or more is completed,
            // 0 is can-start, and 3 is in progress.
            if (task.currentCompletion >= task.requirement) {
                isComplete = true;
                this.mTaskFinishIndicator.setVisibility(View.VISIBLE);
                this.mTaskState.setText(R.string.TxtCompleted);
                this.mTaskState.setBackgroundResource(R.drawable.bt_home_jieduanwc_normal);
            } else if (task.currentCompletion == 0) {
                this.mTaskState.setText(R.string.TxtCanStart);
                this.mTaskState.setBackgroundResource(R.drawable.bt_home_jieduanwks_normal);
            } else {
                this.mTaskState.setText(R.string.TxtInProgress);
                this.mTaskState.setBackgroundResource(R.drawable.bt_home_jieduanjxz_normal);
            }
            this.mTargetDesc.setText(String.valueOf(task.gold));
            this.mTargetEnergyDesc.setText(String.valueOf(task.energy));
            // 0 and 8 are View.VISIBLE and View.GONE, so a reward amount of zero or less hides its
            // text.
            this.mTargetEnergyDesc.setVisibility(task.energy > 0 ? 0 : 8);
            this.mTargetDesc.setVisibility(task.gold > 0 ? 0 : 8);
            this.mTargetProgress.setVisibility(View.VISIBLE);
            // Condition 1 formats both counts as minutes through DateUtils.formatMinutes, and
            // conditions 4 to 7 hide the caption. Condition 3 and any other value show the raw
            // counts, e.g. 3 of 10 as "3" and "10".
            switch (task.condition) {
                case 1:
                    currentMark = DateUtils.formatMinutes((long) task.currentCompletion);
                    totalMark = DateUtils.formatMinutes((long) task.requirement);
                    break;
                case 3:
                    currentMark = String.valueOf(task.currentCompletion);
                    totalMark = String.valueOf(task.requirement);
                    break;
                case 4:
                    this.mTargetProgress.setVisibility(View.GONE);
                    break;
                case 5:
                    this.mTargetProgress.setVisibility(View.GONE);
                    break;
                case 6:
                    this.mTargetProgress.setVisibility(View.GONE);
                    break;
                case 7:
                    this.mTargetProgress.setVisibility(View.GONE);
                    break;
                default:
                    currentMark = String.valueOf(task.currentCompletion);
                    totalMark = String.valueOf(task.requirement);
                    break;
            }
            // Both marks are passed to a string resource as format arguments. The completed
            // variant is parsed with Html.fromHtml so its markup is rendered. For conditions 4 to
            // 7 the marks stay empty, but the hidden caption is still set.
            if (isComplete) {
                this.mTargetProgress.setText(Html.fromHtml(AdvanceTaskAdapter.this.getContext().getString(R.string.TxtAdvanceTaskProgressDescBoom, currentMark, totalMark)));
            } else {
                this.mTargetProgress.setText(AdvanceTaskAdapter.this.getContext().getString(R.string.TxtAdvanceTaskProgressDescNormal, currentMark, totalMark));
            }
        }
    }

    public AdvanceTaskAdapter(Context context, OnTaskActionListener taskListener) {
        super(context);
        this.taskListener = taskListener;
    }

    @Override
    public View createItemView(int sectionIndex, LayoutInflater infater, int n) {
        // Inflated with a null parent, so the layout params on the XML root are not applied
        // against a parent.
        return infater.inflate(R.layout.advance_task_item, null);
    }

    @Override
    public Object onCreateViewHolder(int sectionIndex, View parent, int n) {
        // The row inflated by createItemView arrives here as parent; the holder binds its views
        // and click listeners once per row.
        return newViewHolder(sectionIndex, parent, n);
    }

    public AdvanceTaskViewHolder newViewHolder(int sectionIndex, View parent, int n) {
        return new AdvanceTaskViewHolder(parent);
    }

    public void bindViewHolder(AdvanceTaskViewHolder viewHolder, int sectionIndex, Data.SystemTaskInfo item, int n) {
        viewHolder.bind(item);
    }

    @Override
    public void bindItem(Object holder, int sectionIndex, Object item, int n) {
        // The casts assume every item is a Data.SystemTaskInfo and every holder came from
        // onCreateViewHolder; anything else throws ClassCastException.
        bindViewHolder((AdvanceTaskViewHolder) holder, sectionIndex, (Data.SystemTaskInfo) item, n);
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports id 0.
        return 0;
    }
}
