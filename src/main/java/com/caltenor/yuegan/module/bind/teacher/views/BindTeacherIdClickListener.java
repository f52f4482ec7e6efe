/*
 * Click handler that forwards a tap on the no-teacher-number button to its owning stub view, which
 * then shows the explanatory dialog.
 */
package com.caltenor.yuegan.module.bind.teacher.views;

import android.view.View;

final class BindTeacherIdClickListener implements View.OnClickListener {
    private final BindTeacherIdStubView view;

    private BindTeacherIdClickListener(BindTeacherIdStubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.showNoTeacherNumberDialog(v);
    }

    /**
     * The stub view's constructor uses this factory, and the private constructor means it is the
     * only way to get an instance.
     */
    public static View.OnClickListener create(BindTeacherIdStubView view) {
        return new BindTeacherIdClickListener(
                view
        );
    }
}
