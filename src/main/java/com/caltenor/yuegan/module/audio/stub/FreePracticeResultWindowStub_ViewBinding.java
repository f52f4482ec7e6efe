/*
 * Wires FreePracticeResultWindowStub to its layout. The constructor looks up each annotated view
 * in source, casts it to the field's type, stores it on the target and routes dismiss-button
 * clicks to target.onClick(). unbind() undoes this by nulling every field, removing the click
 * listener and dropping the target, so a binding can be cleared only once.
 */
package com.caltenor.yuegan.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.yuegan.ui.views.RedPacketsLayout;
import com.fugue.dosomi.k12.kjb.R;

public class FreePracticeResultWindowStub_ViewBinding<T extends FreePracticeResultWindowStub> implements Unbinder
{
	protected T target;

	/**
	 * Kept so unbind() can detach the click listener from the same view it was set on.
	 */
	private View dismissView;

	public FreePracticeResultWindowStub_ViewBinding(T target,View source)
	{
		this.target = target;

		target.mWheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'mWheel'",ImageView.class);
		target.mSucker = Utils.findRequiredViewAsType(source, R.id.sucker, "field 'mSucker'",ImageView.class);
		target.mRewardStar = Utils.findRequiredViewAsType(source, R.id.rewardStar, "field 'mRewardStar'",ImageView.class);
		target.mPracticeHappiness = Utils.findRequiredViewAsType(source, R.id.practiceHappiness, "field 'mPracticeHappiness'",TextView.class);
		target.mPracticeEnergy = Utils.findRequiredViewAsType(source, R.id.practiceEnergy, "field 'mPracticeEnergy'",TextView.class);
		target.mPracticeGold = Utils.findRequiredViewAsType(source, R.id.practiceGold, "field 'mPracticeGold'",TextView.class);
		target.mRewardType = Utils.findRequiredViewAsType(source, R.id.rewardType, "field 'mRewardType'",ImageView.class);
		// The dismiss button is looked up as a plain View and cast separately, because that one
		// view is needed both for the field and for the click listener.
		this.dismissView = Utils.findRequiredView(source, R.id.dismissBtn, "field 'mDismissBtn' and method 'onClick'");
		target.mDismissBtn = Utils.castView(this.dismissView, R.id.dismissBtn, "field 'mDismissBtn'",TextView.class);
		// Butter Knife's debouncing listener drops further clicks until the next frame, then
		// doClick forwards the click to target.onClick().
		dismissView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick();
			}
		});
		target.mRainLayout = Utils.findRequiredViewAsType(source, R.id.rainLayout, "field 'mRainLayout'",RedPacketsLayout.class);
	}

	@Override
	public void unbind()
	{
		T target = this.target;
		// A second unbind() fails here, because the first one set this.target to null at its end.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mWheel = null;
		target.mSucker = null;
		target.mRewardStar = null;
		target.mPracticeHappiness = null;
		target.mPracticeEnergy = null;
		target.mPracticeGold = null;
		target.mRewardType = null;
		target.mDismissBtn = null;
		target.mRainLayout = null;

		dismissView.setOnClickListener(null);
		dismissView = null;

		this.target = null;
	}
}
