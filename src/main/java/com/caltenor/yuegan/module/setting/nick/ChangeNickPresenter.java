/*
 * Sends a new nickname to the server and, on success, writes it into the cached student, reports
 * success and closes the page through ChangeNickView.finishPage. changeNickname records the name
 * in pendingNick before issuing the request, because the success callback reads the name from
 * there rather than from the response.
 */
package com.caltenor.yuegan.module.setting.nick;

import android.content.Context;
import android.text.TextUtils;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Data;
import com.caltenor.proto.User;
import com.fugue.dosomi.k12.kjb.R;

public class ChangeNickPresenter extends BasePresenter<ChangeNickView>
{
    /**
     * Holds the most recently submitted name; the success callback copies it into the student.
     */
    private String pendingNick;
    ApiRequestHandler request;
    private ApiCallback callback = new ApiCallback()
    {
        @Override
        public void onSuccess(Object t)
        {
            onNicknameSaved((User.UserSetNicknameResp) t);
        }

        public void onNicknameSaved(User.UserSetNicknameResp resp)
        {
            /**
             * 修改成功之后修改Data.Student的nickName值
             */
            Data.Student student = UserManager.getInstance().getStudent();
            // The cached student is updated and stored back, so code reading UserManager
            // afterwards sees the new name.
            student.nickName = pendingNick;
            UserManager.getInstance().setStudent(student);
            hideLoading();
            showError(getContext().getString(R.string.TxtModifySuccess));
            getView().finishPage();
        }

        @Override
        public void onFailure(int code, String msg)
        {
            hideLoading();
            // On failure the loading indicator is hidden and the server's message is shown, and
            // the page stays open for another try.
            showToast(msg);
        }
    };

    public ChangeNickPresenter(Context context, ChangeNickView view)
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

    }

    public void changeNickname(String nickName)
    {
        // Null or empty names are ignored with no loading indicator and no message.
        if (!TextUtils.isEmpty(nickName))
        {
            pendingNick = nickName;
            showLoading();
            // Any earlier request held in this field is cancelled before it is replaced, so
            // repeated Save taps leave only the newest request tracked here.
            cancelRequest(request);
            request = UserApiManager.getInstance().setUserNickname(nickName).setApiRequestCallback(callback).go();
            addRequest(request);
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
