/*
 * Loads the exam home screen's data on every resume: the exam-open flag, the exam records, the
 * student profile and the banner. Except for the config request, each request is built once,
 * registered with addRequest and reused. On later resumes the held request is cancelled and sent
 * again. Results flow back through ExamMainView (showExams and onBannerLoaded), into UserManager
 * for the profile, and into examOpen. The fragment reads examOpen through isExamOpen before
 * opening an exam. The loading indicator is shown only for the first records request.
 */
package com.caltenor.yuegan.module.exam.main;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.BannerApiManager;
import com.caltenor.base.module.api.manager.ConfigApiManager;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Banner;
import com.caltenor.proto.Config;
import com.caltenor.proto.Student;

import java.util.Arrays;

public class ExamMainPresenter extends BasePresenter<ExamMainView> {


    ApiRequestHandler bannerRequest;
    ApiRequestHandler recordsRequest;
    /**
     * Cleared by the first records request, so only that request shows the loading indicator and
     * later refreshes happen without it.
     */
    boolean firstLoad = true;

    ApiRequestHandler profileRequest;
    ApiRequestHandler configRequest;

    /**
     * Starts false and changes only when a config response arrives; a failed request leaves the
     * last value in place.
     */
    boolean examOpen = false;

    private void requestProfile() {
        if (profileRequest == null) {
            profileRequest = StudentApiManager.getInstance().fetchProfile().setApiRequestCallback(new ApiCallback<Student.FetchProfileResp>() {
                @Override
                public void onSuccess(Student.FetchProfileResp data) {
                    onProfileFetched(data);
                }

                public void onProfileFetched(Student.FetchProfileResp data) {
                    // The fetched student replaces UserManager's current one. Failures are
                    // ignored, so the previous student stays.
                    UserManager.getInstance().setStudent(data.student);
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {

                }
            });
            addRequest(profileRequest);
        } else {
            // A request left over from an earlier resume is cancelled here and then sent again by
            // go() below.
            profileRequest.cancel();
        }
        profileRequest.go();
    }

    private void requestBanner() {
        if (bannerRequest == null) {
            bannerRequest = BannerApiManager.getInstance().fetchBanner(1)
                    .setApiRequestCallback(new ApiCallback<Banner.AdvBannerResp>() {
                        @Override
                        public void onSuccess(Banner.AdvBannerResp data) {
                            onBannerFetched(data);
                        }

                        public void onBannerFetched(Banner.AdvBannerResp data) {
                            // A response with an empty info array is not passed on, so the banner
                            // keeps whatever it showed before.
                            if (data.info.length != 0)
                                view.onBannerLoaded(data);
                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {

                        }
                    });
            addRequest(bannerRequest);
        } else {
            bannerRequest.cancel();
        }
        bannerRequest.go();
    }

    private void requestRecords() {

        if (firstLoad) {
            firstLoad = false;
            // showLoading runs before the request is sent, and the callbacks below hide the
            // indicator on either outcome.
            showLoading();
        }

        if (recordsRequest == null) {
            recordsRequest = StudentApiManager.getInstance().fetchRecords()
                    .setApiRequestCallback(new ApiCallback<Student.FetchExamRecordsResp>() {
                        @Override
                        public void onSuccess(Student.FetchExamRecordsResp data) {
                            onRecordsFetched(data);
                        }

                        public void onRecordsFetched(Student.FetchExamRecordsResp data) {
                            hideLoading();
                            // Arrays.asList wraps examlist as a fixed-size list. The fragment
                            // ignores the list when it is empty.
                            view.showExams(Arrays.asList(data.examlist));
                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            // Failures hide the indicator and show the server's message as a
                            // toast, leaving the current cards unchanged.
                            hideLoading();
                            showToast(error_msg);
                        }
                    });
            addRequest(recordsRequest);
        } else {
            recordsRequest.cancel();
        }
        recordsRequest.go();
    }

    private void requestExamState() {
        // Fetched once per presenter: after configRequest is set, later resumes skip this request.
        // A failed fetch clears configRequest so the next resume asks again.
        // It is also never passed to addRequest.
        if (configRequest == null) {
            // go() is chained onto the built request, so configRequest holds whatever go() returns
            // rather than a separately kept builder.
            configRequest = ConfigApiManager.getInstance().checkExamState()
                    .setApiRequestCallback(new ApiCallback<Config.ExamConfigResp>() {
                        @Override
                        public void onSuccess(Config.ExamConfigResp data) {
                            onExamStateFetched(data);
                        }

                        public void onExamStateFetched(Config.ExamConfigResp data) {
                            // This is the flag the fragment checks on a card tap. For example, a
                            // response with isOpen true lets a tap on the current card open
                            // SignActivity, and a later false response blocks it again.
                            examOpen = data.isOpen;
                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            configRequest = null;
                        }
                    }).go();
        }
    }

    /**
     * Only stores the context and view; no request is sent until onResume.
     */
    public ExamMainPresenter(Context context, ExamMainView view) {
        super(context, view);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        // Every resume requests the exam state (first time only), then the records, the profile
        // and the banner.
        requestExamState();
        // Records are requested before profile and banner, so on the first resume the loading
        // indicator appears before the other two requests start.
        requestRecords();
        requestProfile();
        requestBanner();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {

    }


    /**
     * Returns the cached flag without asking the server. It stays false until the first successful
     * config response.
     */
    public boolean isExamOpen() {
        return examOpen;
    }
}
