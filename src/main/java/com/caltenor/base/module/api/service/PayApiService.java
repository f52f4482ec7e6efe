/*
 * Two Retrofit POST endpoints, one returning a pay token and one a pay result; their paths resolve
 * against the base url.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.proto.Pay;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayApiService {

    @POST("pay/get-pay-token")
    Call<Pay.PayTokenResp> getPayToken(@Body Pay.PayTokenReq body);

    @POST("pay/check-pay-result")
    Call<Pay.GetPayResultResp> checkPayResult(@Body Pay.GetPayResultReq body);
}
