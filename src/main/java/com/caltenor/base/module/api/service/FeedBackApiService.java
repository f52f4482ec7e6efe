package com.caltenor.base.module.api.service;

import a.a.a_2;
import a.a.o;
import a.b_2;

import com.caltenor.proto.Feedback;

/**
 * Submits one feedback entry as a Feedback.feedbackAddReq.
 */
public interface FeedBackApiService {

    @o(a = "feedback/add-feedback")
    b_2<Feedback.feedbackAddResp> addFeedback(@a_2 Feedback.feedbackAddReq body);

}
