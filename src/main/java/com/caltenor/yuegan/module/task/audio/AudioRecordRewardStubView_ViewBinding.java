/*
 * Fills AudioRecordRewardStubView's five fields from views found by id under a source view, and
 * clears them on unbind.
 */
package com.caltenor.yuegan.module.task.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.yuegan.ui.views.TextRippleView;
import com.fugue.dosomi.k12.kjb.R;

public class AudioRecordRewardStubView_ViewBinding<T extends AudioRecordRewardStubView> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing or the view's type does not match the field, so
   * binding fails before any field is used.
   */
  public AudioRecordRewardStubView_ViewBinding(T target, View source) {
    this.target = target;

    target.mRewardImg = Utils.findRequiredViewAsType(source, R.id.rewardImg, "field 'mRewardImg'", ImageView.class);
    target.mRewardTitle = Utils.findRequiredViewAsType(source, R.id.rewardTitle, "field 'mRewardTitle'", TextView.class);
    target.mRewardEnerge = Utils.findRequiredViewAsType(source, R.id.rewardEnerge, "field 'mRewardEnerge'", TextView.class);
    target.mRewardCoin = Utils.findRequiredViewAsType(source, R.id.rewardCoin, "field 'mRewardCoin'", TextView.class);
    target.mFinishBtn = Utils.findRequiredViewAsType(source, R.id.finishBtn, "field 'mFinishBtn'", TextRippleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind clears the target at its end, so only the first call succeeds and any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRewardImg = null;
    target.mRewardTitle = null;
    target.mRewardEnerge = null;
    target.mRewardCoin = null;
    target.mFinishBtn = null;

    this.target = null;
  }
}
