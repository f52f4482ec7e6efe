/*
 * Connects a commented-task row holder's eight fields to views found by id in the row's root view,
 * and nulls them all on unbind. Each lookup throws if the view is missing. Every view except the
 * parent panel is also checked against its expected widget type; the panel is kept as a plain
 * View.
 */
package com.caltenor.yuegan.module.homework.commented;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class CommentedHomeWorkAdapter$AllHomeWorkViewHolder_ViewBinding<T extends CommentedHomeWorkAdapter.AllHomeWorkViewHolder> implements Unbinder {
  protected T target;

  /**
   * Runs each time a holder is created, through the bind call in the holder's constructor.
   */
  public CommentedHomeWorkAdapter$AllHomeWorkViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTaskIcon = Utils.findRequiredViewAsType(source, R.id.taskIcon, "field 'mTaskIcon'", ImageView.class);
    target.mArrowRight = Utils.findRequiredViewAsType(source, R.id.arrowRight, "field 'mArrowRight'", ImageView.class);
    target.mTaskCommentTimeStamp = Utils.findRequiredViewAsType(source, R.id.taskCommentTimeStamp, "field 'mTaskCommentTimeStamp'", TextView.class);
    target.mTaskStars = Utils.findRequiredViewAsType(source, R.id.taskStars, "field 'mTaskStars'", ImageView.class);
    target.mTaskRewardEnergy = Utils.findRequiredViewAsType(source, R.id.taskRewardEnergy, "field 'mTaskRewardEnergy'", TextView.class);
    target.mTaskRewardGold = Utils.findRequiredViewAsType(source, R.id.taskRewardGold, "field 'mTaskRewardGold'", TextView.class);
    target.mTaskName = Utils.findRequiredViewAsType(source, R.id.taskName, "field 'mTaskName'", TextView.class);
    // No type check here, since the field is declared as View.
    target.mParentPanel = Utils.findRequiredView(source, R.id.parentPanel, "field 'mParentPanel'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, as target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTaskIcon = null;
    target.mArrowRight = null;
    target.mTaskCommentTimeStamp = null;
    target.mTaskStars = null;
    target.mTaskRewardEnergy = null;
    target.mTaskRewardGold = null;
    target.mTaskName = null;
    target.mParentPanel = null;

    this.target = null;
  }
}
