/*
 * Retrofit POST endpoints for share info and share reports, each with a proto request body
 * converted to Base64 text.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.proto.Share;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShareApiService {

    @POST("share/share-info")
    Call<Share.ShareInfoResp> requestShareInfo(@Body Share.ShareInfoReq body);

    @POST("share/report-share")
    Call<Share.ReportShareInfoResp> requestReportShareInfo(@Body Share.ReportShareInfoReq body);
}
