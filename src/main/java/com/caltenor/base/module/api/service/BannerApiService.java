/*
 * Retrofit endpoint that posts a Base64 proto body to a path relative to the base url.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.proto.Banner;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BannerApiService {

    @POST("banner/adv-banner")
    Call<Banner.AdvBannerResp> fetchBannerList(@Body Banner.AdvBannerReq body);
}
