/*
 * Declares one Retrofit endpoint that POSTs a Feedback request object to feedback/add-feedback and
 * returns a Call for its response.
 */
package com.caltenor.base.module.api.service;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Call;

import com.caltenor.proto.Feedback;

public interface FeedBackApiService {

    @POST("feedback/add-feedback")
    Call<Feedback.feedbackAddResp> addFeedback(@Body Feedback.feedbackAddReq body);

}
