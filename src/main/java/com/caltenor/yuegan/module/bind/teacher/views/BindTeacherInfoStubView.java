/*
 * Shows a looked-up teacher's avatar, name and profile, and reports that teacher to a listener
 * when the user confirms. showTeacher stores the teacher and fills the views, and onClick, reached
 * through the confirm button, passes the stored teacher on. The order matters: until showTeacher
 * has run, a click is ignored.
 */
package com.caltenor.yuegan.module.bind.teacher.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.utils.ImageLoader;
import com.caltenor.proto.Data;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BindTeacherInfoStubView extends com.caltenor.base.holder.BaseViewHolder {
    @BindView(R.id.teacherAvatar)
    CircleImageView mTeacherAvatar;
    @BindView(R.id.teacherName)
    TextView mTeacherName;
    @BindView(R.id.teacherDesc)
    TextView mTeacherDesc;
    @BindView(R.id.confirmTeacherBtn)
    TextView mConfirmTeacherBtn;
    @BindView(R.id.authState)
    ImageView mAuthState;
    @BindView(R.id.divder)
    View mDivder;
    @BindView(R.id.unAuthDesc)
    View mUnAuthDesc;

    private TeacherConfirmListener listener;
    /**
     * Stays null until showTeacher is called, and onClick checks it so no null teacher is ever
     * passed to the listener.
     */
    private Data.Teacher teacher;

    public BindTeacherInfoStubView(View itemView, TeacherConfirmListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public void showTeacher(Data.Teacher teacher) {
        this.teacher = teacher;
        // The teacher argument is dereferenced directly, so passing null throws here.
        ImageLoader.getInstance().loadAvatar(teacher.avatar,
                mTeacherAvatar);
        mTeacherName.setText(teacher.name);
        mTeacherDesc.setText(teacher.profile);
    }

    @OnClick
    public void onClick() {
        if (listener != null && teacher != null) {
            SoundEffects.playCommonClick();
            listener.onTeacherConfirmed(teacher);
        }
    }

    public interface TeacherConfirmListener {
        void onTeacherConfirmed(Data.Teacher teacher);
    }
}
