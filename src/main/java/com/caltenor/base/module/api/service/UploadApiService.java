/*
 * Retrofit POST endpoint that returns an upload token for a request message posted as Base64
 * proto.
 */
package com.caltenor.base.module.api.service;

import com.caltenor.proto.FileUpload;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UploadApiService {

    @POST("upload/upload-token")
    Call<FileUpload.uploadTokenResp> requestUploadToken(@Body FileUpload.uploadTokenReq body);
}
