/*
 * Looks up the six views of an agent box inside a source view and stores them on the target's
 * fields, then clears them again in unbind. Every lookup happens in the constructor. unbind may
 * run only once, because a second call finds the target already cleared and throws.
 */
package com.caltenor.yuegan.module.game.handbook.click;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class HandBookAgentClickHandler$HandBookAgentBox_ViewBinding<T extends HandBookAgentClickHandler.HandBookAgentBox> implements Unbinder {
  protected T target;

  public HandBookAgentClickHandler$HandBookAgentBox_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or has the wrong view type.
    // The quoted field name appears in that error message.
    target.mAgentName = Utils.findRequiredViewAsType(source, R.id.agentName, "field 'mAgentName'", TextView.class);
    target.mAgentImg = Utils.findRequiredViewAsType(source, R.id.agentImg, "field 'mAgentImg'", ImageView.class);
    target.mAgentBg = Utils.findRequiredViewAsType(source, R.id.agentBg, "field 'mAgentBg'", FrameLayout.class);
    target.mUnlockCondition = Utils.findRequiredViewAsType(source, R.id.unlockCondition, "field 'mUnlockCondition'", TextView.class);
    target.mAgentDescTxt = Utils.findRequiredViewAsType(source, R.id.agentDescTxt, "field 'mAgentDescTxt'", TextView.class);
    target.mBoxBg = Utils.findRequiredViewAsType(source, R.id.boxBg, "field 'mBoxBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAgentName = null;
    target.mAgentImg = null;
    target.mAgentBg = null;
    target.mUnlockCondition = null;
    target.mAgentDescTxt = null;
    target.mBoxBg = null;

    // Clearing the target is what makes any later unbind throw instead of silently repeating.
    this.target = null;
  }
}
