/*
 * Wires VideoTaskDescriptionFragment's annotated fields. The constructor finds the task name view
 * and the description stub in the root view and resolves px_40 to whole pixels; unbind clears the
 * two view references.
 */
package com.caltenor.yuegan.module.task.video;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class VideoTaskDescriptionFragment_ViewBinding<T extends VideoTaskDescriptionFragment> implements Unbinder {
  protected T target;

  public VideoTaskDescriptionFragment_ViewBinding(T target, View source) {
    this.target = target;
    target.mTaskName = Utils.findRequiredViewAsType(source, R.id.taskName, "field 'mTaskName'", TextView.class);
    target.mTaskDescStub = Utils.findRequiredViewAsType(source, R.id.taskDescStub, "field 'mTaskDescStub'", ViewStub.class);
    target.px40 = source.getResources().getDimensionPixelSize(R.dimen.px_40);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one nulled target. px40 is a plain int and is
    // left unchanged.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTaskName = null;
    target.mTaskDescStub = null;

    this.target = null;
  }
}
