/*
 * Connects TaskDescStubView's fields to views found under a source view and releases them again.
 * The constructor fills all seven fields, and unbind clears them along with the stored target, so
 * each binding instance can be unbound only once.
 */
package com.caltenor.yuegan.module.task;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.yuegan.ui.views.TextRippleView;
import com.fugue.dosomi.k12.kjb.R;

public class TaskDescStubView_ViewBinding<T extends TaskDescStubView> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is absent under source or the view has a different type, so a
   * layout missing any of these ids cannot be bound.
   */
  public TaskDescStubView_ViewBinding(T target, View source) {
    this.target = target;

    target.mRewardEnerge = Utils.findRequiredViewAsType(source, R.id.rewardEnerge, "field 'mRewardEnerge'", TextView.class);
    target.mRewardCoin = Utils.findRequiredViewAsType(source, R.id.rewardCoin, "field 'mRewardCoin'", TextView.class);
    target.mRewardLayout = Utils.findRequiredViewAsType(source, R.id.rewardLayout, "field 'mRewardLayout'", LinearLayout.class);
    target.mTaskRequireStub = Utils.findRequiredViewAsType(source, R.id.taskRequireStub, "field 'mTaskRequireStub'", ViewStub.class);
    target.mRecordBtn = Utils.findRequiredViewAsType(source, R.id.recordBtn, "field 'mRecordBtn'", TextRippleView.class);
    target.mRecoderManagerLayout = Utils.findRequiredViewAsType(source, R.id.recoderManagerLayout, "field 'mRecoderManagerLayout'", FrameLayout.class);
    target.mTaskDesc = Utils.findRequiredViewAsType(source, R.id.taskDesc, "field 'mTaskDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call cleared the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRewardEnerge = null;
    target.mRewardCoin = null;
    target.mRewardLayout = null;
    target.mTaskRequireStub = null;
    target.mRecordBtn = null;
    target.mRecoderManagerLayout = null;
    target.mTaskDesc = null;

    this.target = null;
  }
}
