/*
 * Retrofit POST endpoint; its relative path is resolved against the Retrofit base url.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.proto.Gift;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GiftApiService {

    @POST("gift/gift-list")
    Call<Gift.fetchGiftListResp> fetchGiftList(@Body Gift.fetchGiftListReq body);
}
