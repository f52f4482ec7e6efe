/*
 * Wires the student-name stub view to its layout. The editor and next button are found by id in
 * the given root, and next gets a debouncing listener that calls the target's onClick. unbind
 * clears both fields, removes that listener and drops the target, and it throws on a second call.
 */
package com.caltenor.yuegan.module.bind.teacher.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.yuegan.ui.views.ALEditText;
import com.fugue.dosomi.k12.kjb.R;

public class BindTeacherSetStudentNameStubView_ViewBinding<T extends BindTeacherSetStudentNameStubView> implements Unbinder {
  protected T target;
  private View nextBtnView;

  public BindTeacherSetStudentNameStubView_ViewBinding(final T target, View view) {
    this.target = target;

    target.mStudentNameEdit = Utils.findRequiredViewAsType(view, R.id.studentNameEdit, "field 'mStudentNameEdit'", ALEditText.class);
    // Kept as a plain view so unbind can still remove the listener after the field itself is
    // cleared.
    View nextBtn = Utils.findRequiredView(view, R.id.nextBtn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(nextBtn, R.id.nextBtn, "field 'mNextBtn'", TextView.class);
    this.nextBtnView = nextBtn;
    nextBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStudentNameEdit = null;
    target.mNextBtn = null;

    this.nextBtnView.setOnClickListener(null);
    this.nextBtnView = null;

    this.target = null;
  }
}
