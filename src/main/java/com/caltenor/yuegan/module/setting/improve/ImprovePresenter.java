/*
 * Loads reward amounts and the bound teacher's details each time onResume runs, and hands the
 * results to ImproveView. The teacher id is read from the current student both in the constructor
 * and in loadTeacher, so a teacher bound later is picked up; with no id, no teacher request is
 * made. Both request failures only hide the loading indicator.
 */
package com.caltenor.yuegan.module.setting.improve;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;
import com.caltenor.proto.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImprovePresenter extends BasePresenter<ImproveView> {
    ApiRequestHandler rewardRequest;
    ApiRequestHandler teacherRequest;
    /**
     * Nothing in this class adds to this list, so the size check in clearHandlers always passes
     * and rewards are fetched on every resume.
     */
    private List<User.RewardInfo> rewards = new ArrayList<>();
    private Data.Teacher teacher;
    /**
     * Null until a non-zero student teacherId is seen; after that it is only overwritten, never
     * reset to null.
     */
    private String teacherId;
    public ImprovePresenter(Context context, ImproveView mView) {
        super(context, mView);
        if (UserManager.getInstance().getStudent().teacherId != 0) {
            teacherId = String.valueOf(UserManager.getInstance().getStudent().teacherId);
        }
    }

    @Override
    public void onStart() {

    }

    private void clearHandlers() {
        if (rewards.size() <= 0) {
            // The reward request is built once and then reused, so later resumes call go on the
            // same handler.
            if (rewardRequest == null) {
                rewardRequest = UserApiManager.getInstance().fetchRewardItems()
                        .setApiRequestCallback(new ApiCallback<User.RewardItemResp>() {
                            @Override
                            public void onSuccess(User.RewardItemResp response) {
                                // An empty info array sends nothing to the view, leaving any
                                // earlier reward text in place.
                                if (response.info.length>0) {
                                    getView().showRewards(Arrays.asList(response.info));
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String error) {
                                hideLoading();
                            }
                        });
                addRequest(rewardRequest);
            }
            rewardRequest.go();
        }
    }

    private void loadTeacher() {
        // Re-read on every call, so a teacher bound on another screen takes effect at the next
        // resume.
        if (UserManager.getInstance().getStudent().teacherId != 0) {
            teacherId = String.valueOf(UserManager.getInstance().getStudent().teacherId);
        }
        if (teacherId == null) {
            return;
        }
        // Unlike the reward request, this one is rebuilt each time, and the old handler is passed
        // to cancelRequest first.
        cancelRequest(teacherRequest);
        teacherRequest = StudentApiManager.getInstance().fetchTeacherInfoByTeacherId(teacherId)
                .setApiRequestCallback(new ApiCallback<Student.StudentFindTeacherResp>() {
                    @Override
                    public void onSuccess(Student.StudentFindTeacherResp response) {
                        teacher = response.teacher;
                        getView().showTeacher(teacher);
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        hideLoading();
                    }
                });
        addRequest(teacherRequest);
        teacherRequest.go();
    }

    @Override
    public void onResume() {
        // Both requests are started on every resume, the reward one first.
        clearHandlers();
        loadTeacher();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }
}
