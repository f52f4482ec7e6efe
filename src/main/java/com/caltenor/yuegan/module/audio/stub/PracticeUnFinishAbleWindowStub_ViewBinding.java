/*
 * Fills the ten view fields of PracticeUnFinishAbleWindowStub from the source view. Each lookup is
 * required and throws on a missing or mistyped view. Unlike the finishable binding, it sets no
 * click listeners, because the stub's own constructor attaches a throttled listener to the two
 * buttons. unbind runs the parent first and then nulls the fields.
 */
package com.caltenor.yuegan.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class PracticeUnFinishAbleWindowStub_ViewBinding<T extends PracticeUnFinishAbleWindowStub> extends BaseRecordWindowStub_ViewBinding<T> {
  public PracticeUnFinishAbleWindowStub_ViewBinding(T target, View source) {
    // The parent receives only the context, so every view lookup for this class is done below.
    super(target, source.getContext());

    target.mBehindRipper = Utils.findRequiredViewAsType(source, R.id.behindRipper, "field 'mBehindRipper'", ImageView.class);
    target.mPracticeDuration = Utils.findRequiredViewAsType(source, R.id.practiceDuration, "field 'mPracticeDuration'", TextView.class);
    target.mPracticeHappiness = Utils.findRequiredViewAsType(source, R.id.practiceHappiness, "field 'mPracticeHappiness'", TextView.class);
    target.mPracticeEnergy = Utils.findRequiredViewAsType(source, R.id.practiceEnergy, "field 'mPracticeEnergy'", TextView.class);
    target.mPracticeGold = Utils.findRequiredViewAsType(source, R.id.practiceGold, "field 'mPracticeGold'", TextView.class);
    target.mQuitDesc = Utils.findRequiredViewAsType(source, R.id.quitDesc, "field 'mQuitDesc'", TextView.class);
    // This binding attaches no click listener to the two buttons, so they depend on the stub's
    // constructor for that.
    target.mFinishBtn = Utils.findRequiredViewAsType(source, R.id.finishBtn, "field 'mFinishBtn'", TextView.class);
    target.mGoonBtn = Utils.findRequiredViewAsType(source, R.id.goonBtn, "field 'mGoonBtn'", TextView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
    target.mFrontRipe = Utils.findRequiredViewAsType(source, R.id.frontRipe, "field 'mFrontRipe'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind so it can still be used for nulling after the
    // parent has run.
    T target = this.target;

    super.unbind();

    target.mBehindRipper = null;
    target.mPracticeDuration = null;
    target.mPracticeHappiness = null;
    target.mPracticeEnergy = null;
    target.mPracticeGold = null;
    target.mQuitDesc = null;
    target.mFinishBtn = null;
    target.mGoonBtn = null;
    target.mMainLayout = null;
    target.mFrontRipe = null;
  }
}
