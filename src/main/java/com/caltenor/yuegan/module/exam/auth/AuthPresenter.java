/*
 * Presenter for the certification screen. It creates an empty Data.Authority and listens for
 * upload events on the EventManager bus from construction until onDestroy. For each event it logs
 * the file path on success, the error message on failure, and the progress value with the path
 * while in progress. The other lifecycle hooks have no body.
 */
package com.caltenor.yuegan.module.exam.auth;

import android.content.Context;

import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Data;
import com.caltenor.upload.UploadEvent;
import com.orhanobut.logger.Logger;

public class AuthPresenter extends BasePresenter<AuthView> {

    Data.Authority authority;

    /**
     * Registration here is paired with the unregister in onDestroy, so the presenter keeps
     * receiving events until it is destroyed.
     */
    public AuthPresenter(Context context, AuthView view) {
        super(context, view);
        authority = new Data.Authority();
        EventManager.getInstance().register(this);
    }

    public void onEventMainThread(UploadEvent event) {
        // Event types other than the three listed fall through the switch and are ignored.
        switch (event.type) {
            case UPLOAD_EVENT_TYPE_SUCCESS:
                Logger.i("下载成功 " + event.filePath);
                break;
            case UPLOAD_EVENT_TYPE_FAILED:
                Logger.i("下载失败 " + event.errorMessage);
                break;
            case UPLOAD_EVENT_TYPE_IN_PROGRESS:
                Logger.i("当前下载进度 " + event.progress + " 文件 " + event.filePath);
                break;
        }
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


    @Override
    public void onDestroy() {
        // Unregistering before the base teardown stops further events from reaching this presenter
        // while it is being destroyed.
        EventManager.getInstance().unregister(this);
        super.onDestroy();
    }
}
