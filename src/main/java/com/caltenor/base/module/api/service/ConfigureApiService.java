/*
 * Declares two Retrofit POST endpoints under config/, one for the exam configuration and one for
 * app update information, each taking a Config request object as its body.
 */
package com.caltenor.base.module.api.service;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Call;

import com.caltenor.proto.Config;

public interface ConfigureApiService {

    @POST("config/exam-config")
    Call<Config.ExamConfigResp> checkExamState(@Body Config.ExamConfigReq body);

    @POST("config/update-app")
    Call<Config.CheckAppUpdateInfoResp> checkAppUpdateInfo(@Body Config.CheckAppUpdateInfoReq body);

}
