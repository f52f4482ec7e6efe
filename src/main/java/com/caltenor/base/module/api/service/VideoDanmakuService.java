/*
 * Declares Retrofit POST endpoints under service/ for a free danmaku demo, the list of service
 * items and activating the free service; each takes a Service request object as the body.
 */
package com.caltenor.base.module.api.service;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Call;

import com.caltenor.proto.Service;

public interface VideoDanmakuService {

    @POST("service/get-danmaku-demo")
    Call<Service.freeDanmakuDemoResp> fetchVideoDanmakuDemo(@Body Service.freeDanmakuDemoReq body);

    @POST("service/service-list")
    Call<Service.ServiceListResp> fetchVideoDanmakuItemList(@Body Service.ServiceListReq body);

    @POST("service/get-free")
    Call<Service.freeServiceResp> activeFreeDanmakuService(@Body Service.freeServiceReq body);
}
