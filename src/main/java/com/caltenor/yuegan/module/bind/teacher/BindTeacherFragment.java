/*
 * Runs the teacher-binding screen in steps: the student enters a teacher id, confirms the teacher
 * shown, and enters a name if one is needed. Each step's view sits in a ViewStub that its getter
 * inflates the first time it is needed. Each step's callback forwards to BindTeacherPresenter,
 * which answers through the BindTeacherView methods; these show the next step and hide the
 * previous one. Success ends in a dialog that cannot be cancelled and whose confirm action
 * finishes the activity.
 */
package com.caltenor.yuegan.module.bind.teacher;

import android.os.Bundle;
import android.view.ViewStub;

import butterknife.BindView;

import com.caltenor.afdl.utils.keyboard.KeyboardUtils;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.proto.Data;
import com.caltenor.golddialog.ConfirmListener;
import com.caltenor.golddialog.PlusDialog;
import com.caltenor.yuegan.module.bind.teacher.views.BindTeacherIdStubView;
import com.caltenor.yuegan.module.bind.teacher.views.BindTeacherInfoStubView;
import com.caltenor.yuegan.module.bind.teacher.views.BindTeacherSetStudentNameStubView;
import com.fugue.dosomi.k12.kjb.R;

public class BindTeacherFragment extends TBaseFragment<BindTeacherPresenter> implements BindTeacherView {

    @BindView(R.id.teacherIdStub)
    ViewStub mTeacherIdStub;
    @BindView(R.id.teacherInfoStub)
    ViewStub mTeacherInfoStub;
    @BindView(R.id.studentNameStub)
    ViewStub mStudentNameStub;
    @BindView(R.id.studentGenderStub)
    ViewStub mStudentGenderStub;

    private BindTeacherIdStubView teacherIdView;
    /**
     * The soft keyboard is hidden before the lookup starts, so the result is not covered by the
     * keyboard.
     */
    void findTeacher(String teacherId) {
        KeyboardUtils.hideSoftInput(getActivity());
        presenter.findTeacher(teacherId);
    }

    private BindTeacherInfoStubView teacherInfoView;

    /**
     * The presenter decides whether this leads to the name step or straight to binding.
     */
    void onTeacherSelected(Data.Teacher teacher) {
        presenter.selectTeacher(teacher);
    }

    private BindTeacherSetStudentNameStubView studentNameView;

    void setStudentName(String studentName) {
        presenter.bindTeacher(studentName);
    }

    @Override
    protected void initViews() {
        // The presenter is created here, and every step callback uses it, so initViews must run
        // before any of them.
        presenter = new BindTeacherPresenter(getContext(), this);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_bind_teacher;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the id step is inflated at start. The info and name steps wait until the presenter
        // calls for them.
        getTeacherIdView();
    }

    /**
     * ViewStub.inflate removes the stub from its parent, so a second call would fail. The null
     * check ensures each stub is inflated only once and later calls get the cached view.
     */
    public BindTeacherIdStubView getTeacherIdView() {
        if (teacherIdView == null) {
            teacherIdView = new BindTeacherIdStubView(mTeacherIdStub.inflate(), this::findTeacher);
        }
        return teacherIdView;
    }

    public BindTeacherInfoStubView getTeacherInfoView() {
        if (teacherInfoView == null) {
            teacherInfoView = new BindTeacherInfoStubView(mTeacherInfoStub.inflate(), this::onTeacherSelected);
        }
        return teacherInfoView;
    }

    public BindTeacherSetStudentNameStubView getStudentNameView() {
        if (studentNameView == null) {
            studentNameView = new BindTeacherSetStudentNameStubView(mStudentNameStub.inflate(), this::setStudentName);
        }
        return studentNameView;
    }

    @Override
    public void showTeacherInfo(Data.Teacher teacher) {
        // Both calls return the same cached view, so the teacher is filled in before it is made
        // visible.
        getTeacherInfoView().showTeacher(teacher);
        getTeacherInfoView().show();
        getTeacherIdView().hide();
    }

    @Override
    public void showStudentNameInput() {
        // This step is reached only when the presenter finds that the stored student has no
        // nickname.
        getStudentNameView().show();
        getTeacherInfoView().hide();
    }

    @Override
    public void showBindSuccess() {
        // Back press and outside touches are disabled, so the confirm button is the only way out,
        // and it closes the whole activity.
        new PlusDialog.PlusDialogBuilder(getActivity()).setMessage(getString(R.string.TxtBindTeacherSuccessHint))
                .setPlusText(getString(R.string.TxtFuckOffBitch))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setIconResource(R.drawable.pic_bdls_card_yibanding)
                .setListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        getActivity().finish();
                    }
                }).create().show();
    }
}
