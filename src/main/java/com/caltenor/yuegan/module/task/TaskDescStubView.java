/*
 * Holds the views of the task description panel: reward energy and coin texts, the description
 * text, the record button and a nested stub. AudioRecordFragment inflates this panel lazily and
 * writes task data into these views.
 */
package com.caltenor.yuegan.module.task;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.yuegan.ui.views.TextRippleView;
import com.fugue.dosomi.k12.kjb.R;

public class TaskDescStubView extends BaseViewHolder{
	@BindView(R.id.rewardEnerge) public TextView mRewardEnerge;
	@BindView(R.id.rewardCoin) public TextView mRewardCoin;
	@BindView(R.id.rewardLayout) public LinearLayout mRewardLayout;
	@BindView(R.id.taskRequireStub) public ViewStub mTaskRequireStub;
	@BindView(R.id.recordBtn) public TextRippleView mRecordBtn;
	@BindView(R.id.recoderManagerLayout) public FrameLayout mRecoderManagerLayout;
	@BindView(R.id.taskDesc) public TextView mTaskDesc;

	/**
	 * The fields are public so the fragment can fill the reward texts and hook up the record
	 * button directly.
	 */
	public TaskDescStubView(View view) {
		super(view);
	}
}
