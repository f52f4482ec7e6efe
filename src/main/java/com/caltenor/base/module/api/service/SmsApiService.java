/*
 * Retrofit POST endpoint that sends the SMS code request message as its Base64 proto body.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.proto.Sms;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SmsApiService {

    @POST("sms/send-sms-code")
    Call<Sms.RequestSmsCodeResp> fetchSmsCode(@Body Sms.RequestSmsCodeReq body);
}
