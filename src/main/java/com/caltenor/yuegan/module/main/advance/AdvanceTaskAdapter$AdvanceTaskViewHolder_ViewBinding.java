/*
 * Wires the seven views of an advance task list row into the fields of an AdvanceTaskViewHolder,
 * and clears them again later. The constructor looks up each view by id inside the row's root view
 * and casts it. ButterKnife's findRequiredViewAsType throws if an id is absent or the view has
 * another type, so the row layout must contain all seven ids. unbind nulls the same fields and
 * then the stored target. A second call to unbind throws IllegalStateException because the target
 * is already null. The target is kept only so that unbind can reach it.
 */
package com.caltenor.yuegan.module.main.advance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.fugue.dosomi.k12.kjb.R;

public class AdvanceTaskAdapter$AdvanceTaskViewHolder_ViewBinding<T extends AdvanceTaskAdapter.AdvanceTaskViewHolder> implements Unbinder {
    protected T target;

    public AdvanceTaskAdapter$AdvanceTaskViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.mTaskTitle = Utils.findRequiredViewAsType(source, R.id.taskTitle, "field 'mTaskTitle'", TextView.class);
        target.mTaskState = Utils.findRequiredViewAsType(source, R.id.taskState, "field 'mTaskState'", TextView.class);
        target.mTaskProgressBar = Utils.findRequiredViewAsType(source, R.id.taskProgressBar, "field 'mTaskProgressBar'", RoundCornerProgressBar.class);
        target.mTargetDesc = Utils.findRequiredViewAsType(source, R.id.targetDesc, "field 'mTargetDesc'", TextView.class);
        target.mTargetEnergyDesc = Utils.findRequiredViewAsType(source, R.id.targetEnergyDesc, "field 'mTargetEnergyDesc'", TextView.class);
        target.mTargetProgress = Utils.findRequiredViewAsType(source, R.id.targetProgress, "field 'mTargetProgress'", TextView.class);
        target.mTaskFinishIndicator = Utils.findRequiredViewAsType(source, R.id.taskFinishIndicator, "field 'mTaskFinishIndicator'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTaskTitle = null;
        target.mTaskState = null;
        target.mTaskProgressBar = null;
        target.mTargetDesc = null;
        target.mTargetEnergyDesc = null;
        target.mTargetProgress = null;
        target.mTaskFinishIndicator = null;
        this.target = null;
    }
}
