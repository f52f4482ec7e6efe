/*
 * Looks up the four ViewStubs of BindTeacherFragment by id at construction and throws if any is
 * missing or is not a ViewStub. unbind nulls them again. A second unbind throws, because the first
 * clears target at its end.
 */
package com.caltenor.yuegan.module.bind.teacher;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

public class BindTeacherFragment_ViewBinding<T extends BindTeacherFragment> implements Unbinder {
  protected T target;

  public BindTeacherFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTeacherIdStub = Utils.findRequiredViewAsType(source, R.id.teacherIdStub, "field 'mTeacherIdStub'", ViewStub.class);
    target.mTeacherInfoStub = Utils.findRequiredViewAsType(source, R.id.teacherInfoStub, "field 'mTeacherInfoStub'", ViewStub.class);
    target.mStudentNameStub = Utils.findRequiredViewAsType(source, R.id.studentNameStub, "field 'mStudentNameStub'", ViewStub.class);
    target.mStudentGenderStub = Utils.findRequiredViewAsType(source, R.id.studentGenderStub, "field 'mStudentGenderStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTeacherIdStub = null;
    target.mTeacherInfoStub = null;
    target.mStudentNameStub = null;
    target.mStudentGenderStub = null;

    this.target = null;
  }
}
