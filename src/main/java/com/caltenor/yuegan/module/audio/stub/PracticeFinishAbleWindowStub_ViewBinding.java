/*
 * Extends the base record window binding to fill the nine view fields of
 * PracticeFinishAbleWindowStub and to wire the sign-in task button to its onClick. The parent
 * receives only the context of the source view, so every view lookup for this class happens here.
 * Each lookup is required and throws if the view is absent or has the wrong type. unbind lets the
 * parent run first, then clears this class's fields and its listener.
 */
package com.caltenor.yuegan.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class PracticeFinishAbleWindowStub_ViewBinding<T extends PracticeFinishAbleWindowStub> extends BaseRecordWindowStub_ViewBinding<T> {
  /**
   * Holds the sign-in task button so its listener can be detached in unbind.
   */
  private View signinTaskView;

  public PracticeFinishAbleWindowStub_ViewBinding(final T target, View source) {
    // Only the context is passed up, so none of the views below are looked up by the parent.
    super(target, source.getContext());

    target.mBehindRipper = Utils.findRequiredViewAsType(source, R.id.behindRipper, "field 'mBehindRipper'", ImageView.class);
    target.mPracticeDuration = Utils.findRequiredViewAsType(source, R.id.practiceDuration, "field 'mPracticeDuration'", TextView.class);
    target.mPracticeHappiness = Utils.findRequiredViewAsType(source, R.id.practiceHappiness, "field 'mPracticeHappiness'", TextView.class);
    target.mPracticeEnergy = Utils.findRequiredViewAsType(source, R.id.practiceEnergy, "field 'mPracticeEnergy'", TextView.class);
    target.mPracticeGold = Utils.findRequiredViewAsType(source, R.id.practiceGold, "field 'mPracticeGold'", TextView.class);
    target.mStarLevel = Utils.findRequiredViewAsType(source, R.id.starLevel, "field 'mStarLevel'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.signinTaskBtn, "field 'mSigninTaskBtn' and method 'onClick'");
    target.mSigninTaskBtn = Utils.castView(view, R.id.signinTaskBtn, "field 'mSigninTaskBtn'", TextView.class);
    signinTaskView = view;
    // Taps on signinTaskBtn reach the target's onClick through a listener that filters rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
    target.mFrontRipe = Utils.findRequiredViewAsType(source, R.id.frontRipe, "field 'mFrontRipe'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind so this reference stays usable for nulling fields,
    // even if the parent clears its own copy.
    PracticeFinishAbleWindowStub target = (PracticeFinishAbleWindowStub) super.target;

    super.unbind();

    target.mBehindRipper = null;
    target.mPracticeDuration = null;
    target.mPracticeHappiness = null;
    target.mPracticeEnergy = null;
    target.mPracticeGold = null;
    target.mStarLevel = null;
    target.mSigninTaskBtn = null;
    target.mMainLayout = null;
    target.mFrontRipe = null;

    // Removing the listener stops a retained button from calling back into a target whose bindings
    // are gone.
    signinTaskView.setOnClickListener(null);
    signinTaskView = null;
  }
}
