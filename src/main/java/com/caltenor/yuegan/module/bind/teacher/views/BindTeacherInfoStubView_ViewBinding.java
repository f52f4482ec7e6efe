/*
 * Wires the teacher-info stub view to its layout. Seven fields are looked up by id in the given
 * root and cast to their declared types, and the confirm button gets a debouncing listener that
 * calls the target's onClick. unbind clears all seven fields, removes that listener and drops the
 * target, so it can run only once.
 */
package com.caltenor.yuegan.module.bind.teacher.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BindTeacherInfoStubView_ViewBinding<T extends BindTeacherInfoStubView> implements Unbinder {
    protected T target;
    private View confirmBtnView;

    public BindTeacherInfoStubView_ViewBinding(final T target, View view) {
        this.target = target;

        target.mTeacherAvatar = Utils.findRequiredViewAsType(view, R.id.teacherAvatar, "field 'mTeacherAvatar'", CircleImageView.class);
        target.mTeacherName = Utils.findRequiredViewAsType(view, R.id.teacherName, "field 'mTeacherName'", TextView.class);
        target.mTeacherDesc = Utils.findRequiredViewAsType(view, R.id.teacherDesc, "field 'mTeacherDesc'", TextView.class);
        // The confirm button is fetched as a plain view so it can both fill the field and be kept
        // in confirmBtnView for unbinding.
        View confirmTeacherBtn = Utils.findRequiredView(view, R.id.confirmTeacherBtn, "field 'mConfirmTeacherBtn' and method 'onClick'");
        target.mConfirmTeacherBtn = Utils.castView(confirmTeacherBtn, R.id.confirmTeacherBtn, "field 'mConfirmTeacherBtn'", TextView.class);
        this.confirmBtnView = confirmTeacherBtn;
        confirmTeacherBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });

        target.mAuthState = Utils.findRequiredViewAsType(view, R.id.authState, "field 'mAuthState'", ImageView.class);
        // These two fields are plain views, so no cast is needed.
        target.mDivder = Utils.findRequiredView(view, R.id.divder, "field 'mDivder'");
        target.mUnAuthDesc = Utils.findRequiredView(view, R.id.unAuthDesc, "field 'mUnAuthDesc'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTeacherAvatar = null;
        target.mTeacherName = null;
        target.mTeacherDesc = null;
        target.mConfirmTeacherBtn = null;
        target.mAuthState = null;
        target.mDivder = null;
        target.mUnAuthDesc = null;

        confirmBtnView.setOnClickListener(null);
        this.confirmBtnView = null;
        this.target = null;
    }
}
