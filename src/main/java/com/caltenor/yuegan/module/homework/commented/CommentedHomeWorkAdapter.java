/*
 * Adapts a list of TodayTaskInfo records to rows in the commented-homework list. The base adapter
 * asks createItemView for a row view, and onCreateViewHolder wraps it in a holder that binds its
 * child views. bindItem then passes each position and record to that holder. The holder fills in
 * the time stamp, stars, rewards, title, background and icon.
 */
package com.caltenor.yuegan.module.homework.commented;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.afdl.adapter.BaseListAdapter;
import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.base.utils.DateUtils;
import com.caltenor.proto.Data;
import com.caltenor.yuegan.utils.task.TodayTaskHelper;
import com.fugue.dosomi.k12.kjb.R;

public class CommentedHomeWorkAdapter extends BaseListAdapter<Data.TodayTaskInfo, CommentedHomeWorkAdapter.AllHomeWorkViewHolder> {
    public CommentedHomeWorkAdapter(Context context) {
        super(context);
    }

    @Override
    public View createItemView(int i, LayoutInflater layoutInflater, int i1) {
        // With no parent given, the layout attributes on the row's root element are not applied
        // against a container.
        View view = layoutInflater.inflate(R.layout.new_home_work_item, null);
        return view;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids do not distinguish rows.
        return 0;
    }

    public void bindItem(AllHomeWorkViewHolder holder, int position, Data.TodayTaskInfo item, int type) {
        holder.bindTaskInfo(position, item);
    }

    @Override
    public AllHomeWorkViewHolder onCreateViewHolder(int i, View view, int i1) {
        return new AllHomeWorkViewHolder(view);
    }

    protected class AllHomeWorkViewHolder extends BaseViewHolder {


        @BindView(R.id.taskIcon)
        ImageView mTaskIcon;
        @BindView(R.id.arrowRight)
        ImageView mArrowRight;
        @BindView(R.id.taskCommentTimeStamp)
        TextView mTaskCommentTimeStamp;
        @BindView(R.id.taskStars)
        ImageView mTaskStars;
        @BindView(R.id.taskRewardEnergy)
        TextView mTaskRewardEnergy;
        @BindView(R.id.taskRewardGold)
        TextView mTaskRewardGold;
        @BindView(R.id.taskName)
        TextView mTaskName;
        @BindView(R.id.parentPanel)
        View mParentPanel;

        AllHomeWorkViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindTaskInfo(int position, Data.TodayTaskInfo info) {
            mTaskCommentTimeStamp.setText(DateUtils.formatRelativeTime(info.eventTime));
            // stars becomes the drawable level, so the star image's drawable picks what to show
            // from this number; for example, 3 stars sets level 3.
            mTaskStars.setImageLevel(info.stars);
            mTaskRewardEnergy.setText(String.valueOf(info.energy));
            mTaskRewardGold.setText(String.valueOf(info.gold));
            mTaskName.setText(info.title);

            // The icon is chosen from the bookId value, held here in dateFlag.
            int dateFlag = info.bookId;

            // The background depends on the creation time, while the time stamp above comes from
            // eventTime.
            mParentPanel.setBackgroundResource(TodayTaskHelper.getDispatchBackground(info.createdTime));

            mTaskIcon.setImageResource(TodayTaskHelper.getTaskIcon(dateFlag));
        }
    }
}
