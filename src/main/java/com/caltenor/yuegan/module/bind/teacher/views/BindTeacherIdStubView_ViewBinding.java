/*
 * Wires the teacher-number stub view to its layout. Each field is looked up by id in the given
 * root view, and the next button gets a debouncing click listener that calls the target's onClick.
 * unbind reverses this by clearing the fields and the listener, and it may run only once because a
 * second call throws.
 */
package com.caltenor.yuegan.module.bind.teacher.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.yuegan.ui.views.ALEditText;
import com.fugue.dosomi.k12.kjb.R;

public class BindTeacherIdStubView_ViewBinding<T extends BindTeacherIdStubView> implements Unbinder {
    protected T target;
    private View nextBtnView;

    public BindTeacherIdStubView_ViewBinding(final T target, View view) {
        this.target = target;

        target.mTeacherIdEdit = Utils.findRequiredViewAsType(view, R.id.teacherIdEdit, "field 'mTeacherIdEdit'", ALEditText.class);
        // Looked up as a plain view first, so the same reference can be cast into the field and
        // also kept for removing the listener later.
        View nextBtn = Utils.findRequiredView(view, R.id.nextBtn, "field 'mNextBtn' and method 'onClick'");
        target.mNextBtn = Utils.castView(nextBtn, R.id.nextBtn, "field 'mNextBtn'", TextView.class);
        this.nextBtnView = nextBtn;
        nextBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });

        target.mNoTeacherNumberBtn = Utils.findRequiredViewAsType(view, R.id.noTeacherNumberBtn, "field 'mNoTeacherNumberBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTeacherIdEdit = null;
        target.mNextBtn = null;
        target.mNoTeacherNumberBtn = null;

        // Detaching the listener stops the anonymous class from calling onClick on a target whose
        // fields are now null.
        this.nextBtnView.setOnClickListener(null);
        this.nextBtnView = null;

        this.target = null;
    }
}
