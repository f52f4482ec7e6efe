/*
 * Drives teacher binding against the student API. findTeacher fetches a teacher by id,
 * selectTeacher remembers the choice, and bindTeacher sends the bind request and updates the
 * stored student on success. selectTeacher must run before bindTeacher, because the bind reads
 * selectedTeacher's tid. Each request cancels any earlier one of the same kind, is registered
 * through addRequest, and reports a failure as a toast showing the server message.
 */
package com.caltenor.yuegan.module.bind.teacher;

import android.content.Context;
import android.text.TextUtils;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;

public class BindTeacherPresenter extends BasePresenter<BindTeacherView> {

    /**
     * Set by selectTeacher and read by bindTeacher both when building the request and in its
     * success callback.
     */
    private Data.Teacher selectedTeacher;
    private int bindType = 1;
    private String nickname;

    public BindTeacherPresenter(Context context, BindTeacherView view) {
        super(context, view);
    }

    public void selectTeacher(Data.Teacher selectedTeacher) {
        this.selectedTeacher = selectedTeacher;
        // An empty or null stored nickname leads to the name step. Otherwise binding starts at
        // once with the existing nickname and the name step is skipped.
        if (TextUtils.isEmpty(UserManager.getInstance().getStudent().nickName)) {
            getView().showStudentNameInput();
        } else {
            bindTeacher(UserManager.getInstance().getStudent().nickName);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    private ApiRequestHandler findRequest;

    public void findTeacher(String teacherId) {
        showLoading();
        // Any earlier lookup is cancelled before a new one starts, so two lookups are not left
        // running against one view.
        cancelRequest(findRequest);
        findRequest = StudentApiManager.getInstance().fetchTeacherInfo(teacherId).setApiRequestCallback(new ApiCallback<Student.StudentFindTeacherResp>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoading();
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(Student.StudentFindTeacherResp resp) {
                hideLoading();
                // The teacher from the response goes to the view, which shows the info step and
                // hides the id step.
                getView().showTeacherInfo(resp.teacher);
            }
        });
        addRequest(findRequest);
        findRequest.go();
    }

    @Override
    public void onPause() {

    }

    private ApiRequestHandler bindRequest;

    public void bindTeacher(String studentNickname) {
        this.nickname = studentNickname;
        showLoading();
        cancelRequest(bindRequest);
        // The nickname comes from the argument and the gender from the stored student. A null
        // selectedTeacher would throw here.
        bindRequest = StudentApiManager.getInstance().bindTeacher(selectedTeacher.tid, studentNickname, UserManager.getInstance().getStudent().gender).setApiRequestCallback(new ApiCallback<Student.StudentBindTeacherResp>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoading();
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(Student.StudentBindTeacherResp resp) {
                // The stored student is updated in place and then handed back to setStudent, so
                // the manager's handling of a new student value runs with the teacher id set.
                UserManager.getInstance().getStudent().teacherId = selectedTeacher.tid;
                UserManager.getInstance().setStudent(UserManager.getInstance().getStudent());
                hideLoading();
                getView().showBindSuccess();
            }
        });
        bindRequest.go();
        addRequest(bindRequest);
    }

    @Override
    public void onDestroy() {

    }


}
