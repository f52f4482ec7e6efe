/*
 * Declares one Retrofit endpoint that POSTs an Other request object to other/get-background and
 * returns a Call for the background response.
 */
package com.caltenor.base.module.api.service;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Call;

import com.caltenor.proto.Other;

public interface OtherApiService {

    @POST("other/get-background")
    Call<Other.FetchBackgroundResp> fetechMainBlackground(@Body Other.FetchBackgroundReq body);
}
