/*
 * Binds the ten extra views of FreePracticeWindowStub on top of what
 * BaseRecordWindowStub_ViewBinding sets up, and clears them again in unbind(). Every view is
 * required, so a missing id or a view of the wrong type makes the lookup fail in the constructor
 * rather than later at use. No click listener is wired here, because the stub attaches its own
 * throttled listener to the action button.
 */
package com.caltenor.yuegan.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class FreePracticeWindowStub_ViewBinding<T extends FreePracticeWindowStub> extends BaseRecordWindowStub_ViewBinding<T>
{
	public FreePracticeWindowStub_ViewBinding(T target,View source)
	{
		// The base binding receives only the context; the views themselves are looked up here from
		// source.
		super(target, source.getContext());

		target.mBehindRipper = Utils.findRequiredViewAsType(source, R.id.behindRipper, "field 'mBehindRipper'",ImageView.class);
		target.mPracticeDuration = Utils.findRequiredViewAsType(source, R.id.practiceDuration, "field 'mPracticeDuration'",TextView.class);
		target.mPracticeStars = Utils.findRequiredViewAsType(source, R.id.practiceStars, "field 'mPracticeStars'",ImageView.class);
		target.mPracticeHappiness = Utils.findRequiredViewAsType(source, R.id.practiceHappiness, "field 'mPracticeHappiness'",TextView.class);
		target.mPracticeEnergy = Utils.findRequiredViewAsType(source, R.id.practiceEnergy, "field 'mPracticeEnergy'",TextView.class);
		target.mPracticeGold = Utils.findRequiredViewAsType(source, R.id.practiceGold, "field 'mPracticeGold'",TextView.class);
		target.mRewardFinishedIndicator = Utils.findRequiredViewAsType(source, R.id.rewardFinishedIndicator, "field 'mRewardFinishedIndicator'",TextView.class);
		target.mActionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'mActionBtn'",TextView.class);
		target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'",LinearLayout.class);
		target.mFrontRipe = Utils.findRequiredViewAsType(source, R.id.frontRipe, "field 'mFrontRipe'",ImageView.class);
	}

	@Override
	public void unbind()
	{
		// target is read into a local before super.unbind(), so the fields below can still be
		// nulled whatever the base class does with this.target.
		T target = this.target;

		super.unbind();

		target.mBehindRipper = null;
		target.mPracticeDuration = null;
		target.mPracticeStars = null;
		target.mPracticeHappiness = null;
		target.mPracticeEnergy = null;
		target.mPracticeGold = null;
		target.mRewardFinishedIndicator = null;
		target.mActionBtn = null;
		target.mMainLayout = null;
		target.mFrontRipe = null;
	}
}
