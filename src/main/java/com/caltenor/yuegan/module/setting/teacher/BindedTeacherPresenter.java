/*
 * Loads the student's bound teacher from the server on each resume of the view until one has been
 * received, then keeps it. The teacher id is read from the cached student when the presenter is
 * built, and the reply is handed to BindedTeacherView.showTeacher.
 */
package com.caltenor.yuegan.module.setting.teacher;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;

public class BindedTeacherPresenter extends BasePresenter<BindedTeacherView>
{
    private ApiRequestHandler request;
    private Data.Teacher teacher;
    /**
     * This is computed once at construction by string concatenation, so a teacherId of 42 becomes
     * "42"; a later change to the student is not seen here.
     */
    private String teacherIdText = "" + UserManager.getInstance().getStudent().teacherId;

    public BindedTeacherPresenter(Context context, BindedTeacherView view)
    {
        super(context, view);
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onResume()
    {
        // Each resume tries the fetch, and once a reply has set teacher the call does nothing.
        clearHandlers();

    }

    // Fetches the bound teacher's info once, unless it is already loaded
    private void clearHandlers()
    {
        if (teacher == null)
        {
            // The request and its callback are built on the first attempt only, and later attempts
            // re-send that same handler with go().
            if (request == null)
            {
                request = StudentApiManager.getInstance().fetchTeacherInfoByTeacherId(teacherIdText)
                        .setApiRequestCallback(new ApiCallback()
                        {
                            public void onTeacherFetched(Student.StudentFindTeacherResp resp)
                            {
                                hideLoading();
                                // Storing the teacher here stops further fetches on later resumes.
                                teacher = resp.teacher;
                                getView().showTeacher(resp.teacher);
                            }

                            @Override
                            public void onFailure(int code, String msg)
                            {
                                hideLoading();
                                showToast(msg);
                            }

                            @Override
                            public void onSuccess(Object t)
                            {
                                onTeacherFetched((Student.StudentFindTeacherResp) t);
                            }
                        });
            }
            showLoading();
            request.go();
        }
    }

    @Override
    public void onPause()
    {

    }

    @Override
    public void onDestroy()
    {

    }
}
