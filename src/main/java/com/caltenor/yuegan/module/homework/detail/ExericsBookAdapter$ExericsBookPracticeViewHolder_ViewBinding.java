/*
 * Connects a practice-row view holder to the views of its inflated row and later disconnects them.
 * The constructor finds each view by id in the row and stores it in the matching holder field.
 * Unbind sets those same fields back to null and drops the holder reference, so the two lists must
 * name the same fields. Unbind works once per binding.
 */
package com.caltenor.yuegan.module.homework.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExericsBookAdapter$ExericsBookPracticeViewHolder_ViewBinding<T extends ExericsBookAdapter.ExericsBookPracticeViewHolder> implements Unbinder {
	protected T target;

	/**
	 * Each lookup throws if the id is missing from the row or the view is not of the requested
	 * type, and the quoted field name goes into that error message. The row layout must therefore
	 * contain all ten ids, or construction fails.
	 */
	public ExericsBookAdapter$ExericsBookPracticeViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.mTopTimeLine = Utils.findRequiredViewAsType(source, R.id.topTimeLine, "field 'mTopTimeLine'", ImageView.class);
		target.mBottomTimeLine = Utils.findRequiredViewAsType(source, R.id.bottomTimeLine, "field 'mBottomTimeLine'", ImageView.class);
		target.mEbookTime = Utils.findRequiredViewAsType(source, R.id.ebookTime, "field 'mEbookTime'", TextView.class);
		target.mExericsImg = Utils.findRequiredViewAsType(source, R.id.exericsImg, "field 'mExericsImg'", CircleImageView.class);
		target.mEFreePracticeTitle = Utils.findRequiredViewAsType(source, R.id.eFreePracticeTitle, "field 'mEFreePracticeTitle'", TextView.class);
		target.mRewardEnerge = Utils.findRequiredViewAsType(source, R.id.rewardEnerge, "field 'mRewardEnerge'", TextView.class);
		target.mRewardCoin = Utils.findRequiredViewAsType(source, R.id.rewardCoin, "field 'mRewardCoin'", TextView.class);
		target.mContentDivider = Utils.findRequiredView(source, R.id.contentDivider, "field 'mContentDivider'");
		target.mEbookTimeBottom = Utils.findRequiredViewAsType(source, R.id.ebookTimeBottom, "field 'mEbookTimeBottom'", TextView.class);
		target.mBottomDateLayout = Utils.findRequiredViewAsType(source, R.id.bottomDateLayout, "field 'mBottomDateLayout'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second call finds target already null and throws, so callers must not unbind twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTopTimeLine = null;
		target.mBottomTimeLine = null;
		target.mEbookTime = null;
		target.mExericsImg = null;
		target.mEFreePracticeTitle = null;
		target.mRewardEnerge = null;
		target.mRewardCoin = null;
		target.mContentDivider = null;
		target.mEbookTimeBottom = null;
		target.mBottomDateLayout = null;

		this.target = null;
	}
}
