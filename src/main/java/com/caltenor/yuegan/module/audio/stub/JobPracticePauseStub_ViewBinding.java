/*
 * Binds the twelve views of JobPracticePauseStub onto the target after the base record-window
 * binding runs, and nulls them in unbind(). Every lookup is required, so a missing id or a view of
 * the wrong type fails while the binding is built. No click handlers are installed here, because
 * the stub sets its own listeners on the finish, continue and demo-video buttons. unbind()
 * therefore has no listener to remove.
 */
package com.caltenor.yuegan.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class JobPracticePauseStub_ViewBinding<T extends JobPracticePauseStub> extends BaseRecordWindowStub_ViewBinding<T>
{
	public JobPracticePauseStub_ViewBinding(T target,View source)
	{
		// Only the context goes to the base binding; all views come from source below.
		super(target, source.getContext());

		target.mBehindRipper = Utils.findRequiredViewAsType(source, R.id.behindRipper, "field 'mBehindRipper'",ImageView.class);
		target.mVideoDemoBtn = Utils.findRequiredViewAsType(source, R.id.videoDemoBtn, "field 'mVideoDemoBtn'",TextView.class);
		target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'",LinearLayout.class);
		target.mPracticeDuration = Utils.findRequiredViewAsType(source, R.id.practiceDuration, "field 'mPracticeDuration'",TextView.class);
		target.mPracticeHappiness = Utils.findRequiredViewAsType(source, R.id.practiceHappiness, "field 'mPracticeHappiness'",TextView.class);
		target.mPracticeEnergy = Utils.findRequiredViewAsType(source, R.id.practiceEnergy, "field 'mPracticeEnergy'",TextView.class);
		target.mPracticeGold = Utils.findRequiredViewAsType(source, R.id.practiceGold, "field 'mPracticeGold'",TextView.class);
		target.mFinishBtn = Utils.findRequiredViewAsType(source, R.id.finishBtn, "field 'mFinishBtn'",TextView.class);
		target.mGoonBtn = Utils.findRequiredViewAsType(source, R.id.goonBtn, "field 'mGoonBtn'",TextView.class);
		target.mPracticeState = Utils.findRequiredViewAsType(source, R.id.practiceState, "field 'mPracticeState'",LinearLayout.class);
		target.mFrontRipe = Utils.findRequiredViewAsType(source, R.id.frontRipe, "field 'mFrontRipe'",ImageView.class);
		target.mTeacherRequireView = Utils.findRequiredViewAsType(source, R.id.teacherRequireView, "field 'mTeacherRequireView'",TextView.class);
	}

	@Override
	public void unbind()
	{
		// Saved before super.unbind() so the fields can still be cleared through this local
		// afterwards.
		T target = this.target;

		super.unbind();

		target.mBehindRipper = null;
		target.mVideoDemoBtn = null;
		target.mMainLayout = null;
		target.mPracticeDuration = null;
		target.mPracticeHappiness = null;
		target.mPracticeEnergy = null;
		target.mPracticeGold = null;
		target.mFinishBtn = null;
		target.mGoonBtn = null;
		target.mPracticeState = null;
		target.mFrontRipe = null;
		target.mTeacherRequireView = null;
	}
}
