/*
 * Sends feedback through FeedbackApiManager and reports the outcome to FeedBackView. submit shows
 * a loading indicator, hands any earlier request held in request to cancelRequest, registers the
 * new one with the base presenter and starts it. feedbackCallback then hides the indicator. On
 * success it shows a thank-you message and tells the view to finish; on failure it toasts the
 * error text.
 */
package com.caltenor.yuegan.module.setting.feedback;

import android.content.Context;
import android.text.TextUtils;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.FeedbackApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Feedback;
import com.fugue.dosomi.k12.kjb.R;

public class FeedBackPresenter extends BasePresenter<FeedBackView>{
    private ApiRequestHandler request;
    public FeedBackPresenter(Context context, FeedBackView mView) {
        super(context, mView);
    }

    @Override
    public void onStart() {

    }

    public void submit(String content, String contact) {
        // Null or empty content sends nothing and shows no message.
        if (!TextUtils.isEmpty(content)) {
            showLoading();
            // The earlier handler is passed to cancelRequest before the field is overwritten,
            // because after that it could no longer be reached from here.
            cancelRequest(request);
            request = FeedbackApiManager.getInstance().addFeedback(content, contact)
                    .setApiRequestCallback(feedbackCallback);
            addRequest(request);
            request.go();
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    private ApiCallback<Feedback.feedbackAddResp> feedbackCallback = new ApiCallback<Feedback
            .feedbackAddResp>() {
        @Override
        public void onSuccess(Feedback.feedbackAddResp response) {
            hideLoading();
            showError(getContext().getString(R.string.TxtThanksForYourFeedBack));
            getView().onSubmitSuccess();
        }

        @Override
        public void onFailure(int statusCode, String error) {
            hideLoading();
            showToast(error);
        }
    };
}
