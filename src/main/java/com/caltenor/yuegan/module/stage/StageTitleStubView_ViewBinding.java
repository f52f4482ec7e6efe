/*
 * Binds six title stub views from a source view into the target's fields and sends debounced
 * back-button clicks to target.onClick. Unbind nulls those fields and removes the listener, and it
 * may run only once.
 */
package com.caltenor.yuegan.module.stage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.afdl.views.AutoBgImageView;
import com.fugue.dosomi.k12.kjb.R;

public class StageTitleStubView_ViewBinding<T extends StageTitleStubView> implements Unbinder {
  protected T target;

  private View backBtnView;

  public StageTitleStubView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the back button id is missing from the source layout.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.backBtn, "field 'mBackBtn'", AutoBgImageView.class);
    backBtnView = view;
    // Clicks repeated before the debouncer re-enables are dropped, so one tap burst calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mStageTitle = Utils.findRequiredViewAsType(source, R.id.stageTitle, "field 'mStageTitle'", TextView.class);
    target.mEarnedImg = Utils.findRequiredViewAsType(source, R.id.earnedImg, "field 'mEarnedImg'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", RoundCornerProgressBar.class);
    target.mEarnedValue = Utils.findRequiredViewAsType(source, R.id.earnedValue, "field 'mEarnedValue'", TextView.class);
    target.mEarnedEnerge = Utils.findRequiredViewAsType(source, R.id.earnedEnerge, "field 'mEarnedEnerge'", TextView.class);
    target.mEarnedCoins = Utils.findRequiredViewAsType(source, R.id.earnedCoins, "field 'mEarnedCoins'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mStageTitle = null;
    target.mEarnedImg = null;
    target.mProgressBar = null;
    target.mEarnedValue = null;
    target.mEarnedEnerge = null;
    target.mEarnedCoins = null;

    // Detaching the listener keeps the back button from calling the target once bindings are
    // cleared.
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
