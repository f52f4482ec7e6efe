/*
 * Singleton that, once registered with ApiFactory, builds its feedback service and wraps each
 * addFeedback call in an ApiRequestHandler that has not been started.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.FeedBackApiService;
import com.caltenor.proto.Feedback;

public class FeedbackApiManager extends BaseApiManager<FeedBackApiService> {
    private static FeedbackApiManager ourInstance = new FeedbackApiManager();

    public static FeedbackApiManager getInstance() {
        return ourInstance;
    }

    private FeedbackApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(FeedBackApiService.class);
    }

    public ApiRequestHandler<Feedback.feedbackAddResp> addFeedback(String content, String contact) {
        Feedback.feedbackAddReq req = new Feedback.feedbackAddReq();
        req.content = content;
        // content and contact are copied into the request without checks; the caller starts it
        // with go().
        req.contact = contact;
        return new ApiRequestHandler<>(mService.addFeedback(req));
    }
}
