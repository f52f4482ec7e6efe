/*
 * Binds AudioRecordFragment's three stubs, task title and main layout from a source view, and
 * resolves px_40 into pixels. unbind clears the view fields and the target once; a second call
 * throws.
 */
package com.caltenor.yuegan.module.task.audio;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class AudioRecordFragment_ViewBinding<T extends AudioRecordFragment> implements Unbinder {
  protected T target;

  public AudioRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecordingStub = Utils.findRequiredViewAsType(source, R.id.recordingStub, "field 'mRecordingStub'", ViewStub.class);
    target.mRecordRewardStub = Utils.findRequiredViewAsType(source, R.id.recordRewardStub, "field 'mRecordRewardStub'", ViewStub.class);
    target.mTaskDescStub = Utils.findRequiredViewAsType(source, R.id.taskDescStub, "field 'mTaskDescStub'", ViewStub.class);
    target.mTaskName = Utils.findRequiredViewAsType(source, R.id.taskName, "field 'mTaskName'", TextView.class);
    // mainLayout is looked up as a plain View, so any view type with that id is accepted.
    target.mMainLayout = Utils.findRequiredView(source, R.id.mainLayout, "field 'mMainLayout'");
    Resources res = source.getResources();
    // px40 is an int read once here, and unbind does not reset it.
    target.px40 = res.getDimensionPixelSize(R.dimen.px_40);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecordingStub = null;
    target.mRecordRewardStub = null;
    target.mTaskDescStub = null;
    target.mTaskName = null;
    target.mMainLayout = null;

    this.target = null;
  }
}
