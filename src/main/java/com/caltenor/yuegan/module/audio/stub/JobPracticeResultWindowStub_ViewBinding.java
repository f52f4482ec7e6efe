/*
 * Connects the views of a practice result window to fields on its target and sends taps on the
 * dismiss button to the target's onClick. The constructor looks up each view by id in the source
 * view, and any view that is missing or has the wrong type makes it throw. unbind undoes this by
 * nulling every field and detaching the click listener. It may run only once, because it clears
 * target at its end and a second call then throws IllegalStateException.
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

public class JobPracticeResultWindowStub_ViewBinding<T extends JobPracticeResultWindowStub> implements Unbinder {
  protected T target;

  /**
   * Holds the dismiss button so that unbind can remove the listener attached to it here.
   */
  private View dismissView;

  public JobPracticeResultWindowStub_ViewBinding(final T target, View source) {
    this.target = target;


    target.mWheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'mWheel'", ImageView.class);
    target.mSucker = Utils.findRequiredViewAsType(source, R.id.sucker, "field 'mSucker'", ImageView.class);
    target.mPracticedDuration = Utils.findRequiredViewAsType(source, R.id.practicedDuration, "field 'mPracticedDuration'", TextView.class);
    target.mPracticeHappiness = Utils.findRequiredViewAsType(source, R.id.practiceHappiness, "field 'mPracticeHappiness'", TextView.class);
    target.mPracticeEnergy = Utils.findRequiredViewAsType(source, R.id.practiceEnergy, "field 'mPracticeEnergy'", TextView.class);
    target.mPracticeGold = Utils.findRequiredViewAsType(source, R.id.practiceGold, "field 'mPracticeGold'", TextView.class);
    target.mRewardType = Utils.findRequiredViewAsType(source, R.id.rewardType, "field 'mRewardType'", ImageView.class);
    // The button is fetched as a plain View first so the same reference can be cast into the field
    // and also kept in dismissView for unbinding.
    View view = Utils.findRequiredView(source, R.id.dismissBtn, "field 'mDismissBtn' and method 'onClick'");
    target.mDismissBtn = Utils.castView(view, R.id.dismissBtn, "field 'mDismissBtn'", TextView.class);
    dismissView = view;
    // The butterknife debouncing listener filters out rapid repeated clicks before it calls
    // onClick on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRainLayout = Utils.findRequiredViewAsType(source, R.id.rainLayout, "field 'mRainLayout'", RedPacketsLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already completed once, so this reports the misuse instead of
    // failing later with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWheel = null;
    target.mSucker = null;
    target.mPracticedDuration = null;
    target.mPracticeHappiness = null;
    target.mPracticeEnergy = null;
    target.mPracticeGold = null;
    target.mRewardType = null;
    target.mDismissBtn = null;
    target.mRainLayout = null;

    dismissView.setOnClickListener(null);
    dismissView = null;

    // Clearing target here is what makes a later unbind call fail the null check above.
    this.target = null;
  }
}
