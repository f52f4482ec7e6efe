/*
 * Declares Retrofit endpoints under concert/resource/ that fetch unlock lists of musicians,
 * districts, spies and stories; each POSTs a Concert request object as the body and returns a Call
 * that sends nothing until executed or enqueued.
 */
package com.caltenor.base.module.api.service;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Call;

import com.caltenor.proto.Concert;

public interface ConcertApiService {

    @POST("concert/resource/musician-list")
    Call<Concert.musicianListResp> fetchUnlockMusicianList(@Body Concert.musicianListReq param);

    @POST("concert/resource/district-list")
    Call<Concert.districtListResp> fetchUnlockDistrictList(@Body Concert.districtListReq param);

    @POST("concert/resource/spy-list")
    Call<Concert.spyListResp> fetchUnlockSpyList(@Body Concert.spyListReq param);

    @POST("concert/resource/story-list")
    Call<Concert.storyListResp> fetchUnlockStoryList(@Body Concert.storyListReq param);

}
