/*
 * Binds JobPracticeDescStub's fourteen views onto the target on top of the base record-window
 * binding, and routes clicks on the demo-video frame to target.onClick(). Each lookup is required,
 * so a missing id or a wrong view type fails during construction. unbind() runs the base unbind
 * first, then nulls every field and removes the click listener from the frame it was installed on.
 */
package com.caltenor.yuegan.module.audio.stub;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class JobPracticeDescStub_ViewBinding<T extends JobPracticeDescStub> extends BaseRecordWindowStub_ViewBinding<T>
{
	/**
	 * Holds the demo-video frame so unbind() can still clear its click listener after the target's
	 * field is nulled.
	 */
	private View demoVideoClickView;

	public JobPracticeDescStub_ViewBinding(T target,View source)
	{
		super(target, source.getContext());

		target.mBehindRipper = Utils.findRequiredViewAsType(source, R.id.behindRipper, "field 'mBehindRipper'",ImageView.class);
		target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.jobTitle, "field 'mJobTitle'",TextView.class);
		// The divider is bound as a plain View, so no cast or type check is needed.
		target.mDivder = Utils.findRequiredView(source, R.id.divder, "field 'mDivder'");
		target.mPracticeDuration = Utils.findRequiredViewAsType(source, R.id.practiceDuration, "field 'mPracticeDuration'",TextView.class);
		target.mPracticeHappiness = Utils.findRequiredViewAsType(source, R.id.practiceHappiness, "field 'mPracticeHappiness'",TextView.class);
		target.mPracticeEnergy = Utils.findRequiredViewAsType(source, R.id.practiceEnergy, "field 'mPracticeEnergy'",TextView.class);
		target.mPracticeGold = Utils.findRequiredViewAsType(source, R.id.practiceGold, "field 'mPracticeGold'",TextView.class);
		target.mRewardFinishedIndicator = Utils.findRequiredViewAsType(source, R.id.rewardFinishedIndicator, "field 'mRewardFinishedIndicator'",TextView.class);
		target.mDemoVideoThumbNail = Utils.findRequiredViewAsType(source, R.id.demoVideoThumbNail, "field 'mDemoVideoThumbNail'",RoundedImageView.class);
		View view;
		// Looked up once as a View and then cast for the field, because the same view also
		// receives the click listener.
		view = Utils.findRequiredView(source, R.id.demoVideoView, "field 'mDemoVideoView' and method 'onClick'");
		target.mDemoVideoView = Utils.castView(view, R.id.demoVideoView, "field 'mDemoVideoView'",FrameLayout.class);
		demoVideoClickView = view;
		// The debouncing listener drops further clicks until the next frame before forwarding to
		// target.onClick().
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClick();
			}
		});
		target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'",LinearLayout.class);
		target.mFrontRipe = Utils.findRequiredViewAsType(source, R.id.frontRipe, "field 'mFrontRipe'",ImageView.class);
		target.mTeacherRequireView = Utils.findRequiredViewAsType(source, R.id.teacherRequireView, "field 'mTeacherRequireView'",LinearLayout.class);
		target.mTeacherHint = Utils.findRequiredViewAsType(source, R.id.teacherHint, "field 'mTeacherHint'",TextView.class);
	}

	@Override
	public void unbind()
	{
		// Captured before super.unbind() so the target can still be reached to null its fields.
		T target = this.target;

		super.unbind();

		target.mBehindRipper = null;
		target.mJobTitle = null;
		target.mDivder = null;
		target.mPracticeDuration = null;
		target.mPracticeHappiness = null;
		target.mPracticeEnergy = null;
		target.mPracticeGold = null;
		target.mRewardFinishedIndicator = null;
		target.mDemoVideoThumbNail = null;
		target.mDemoVideoView = null;
		target.mMainLayout = null;
		target.mFrontRipe = null;
		target.mTeacherRequireView = null;
		target.mTeacherHint = null;

		// Clearing the listener removes the view's reference to the anonymous listener, and
		// through it to target.
		demoVideoClickView.setOnClickListener(null);
		demoVideoClickView = null;
	}
}
