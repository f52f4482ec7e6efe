/*
 * Uploads a chosen avatar file, then saves its URL on the user's account. uploadImage starts an
 * upload tagged with this presenter's hashCode. The result arrives as an UploadEvent through
 * EventManager, which the constructor registers with and onDestroy unregisters from. A successful
 * upload's URL goes to submitAvatar, and the API callback then updates the cached student, reports
 * success and closes the view.
 */
package com.caltenor.yuegan.module.setting.avatar;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.upload.UploadService;
import com.caltenor.proto.Data;
import com.caltenor.proto.User;
import com.caltenor.upload.UploadEvent;
import com.fugue.dosomi.k12.kjb.R;

public class ChangeAvatarPresenter extends BasePresenter<ChangeAvatarView> {
    private ApiRequestHandler request;
    /**
     * URL of the pending save, kept so the success callback can write it into the cached student.
     */
    private String avatarUrl;
    private ApiCallback<User.UserSetAvatarResp> avatarCallback = new ApiCallback<User.UserSetAvatarResp>() {
        @Override
        public void onSuccess(User.UserSetAvatarResp data) {
            Data.Student student = UserManager.getInstance().getStudent();
            student.headPortrait = avatarUrl;
            UserManager.getInstance().setStudent(student);
            // Loading is hidden and the view closed only after the cached student holds the new
            // URL.
            showError(getContext().getString(R.string.TxtModifySuccess));
            hideLoading();
            getView().close();
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            hideLoading();
            showToast(errorMsg);
        }
    };

    public ChangeAvatarPresenter(Context context, ChangeAvatarView changeAvatarView) {
        super(context, changeAvatarView);
        EventManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    public void uploadImage(String file) {
        showLoading();
        UploadService.startUpload(file, 4, hashCode());
    }

    public void onEventMainThread(UploadEvent uploadEvent) {
        // Events carrying another request id belong to other uploads and are ignored. Event types
        // other than failure and success do nothing.
        if (uploadEvent.requestId == hashCode()) {
            switch (uploadEvent.type) {
                case UPLOAD_EVENT_TYPE_FAILED:
                    hideLoading();
                    showError(uploadEvent.errorMessage);
                    break;
                case UPLOAD_EVENT_TYPE_SUCCESS:
                    submitAvatar(uploadEvent.url);
                    break;
            }

        }
    }

    private void submitAvatar(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        // Cancels the previous avatar request before replacing the field that tracks it.
        cancelRequest(request);
        request = UserApiManager.getInstance().setUserAvatar(avatarUrl).setApiRequestCallback(avatarCallback);
        addRequest(request);
        request.go();
    }
}
