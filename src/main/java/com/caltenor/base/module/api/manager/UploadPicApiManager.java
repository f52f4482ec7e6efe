/*
 * Singleton that asks the server for an upload token: requestUploadToken puts the file type into
 * an uploadTokenReq and wraps the service call in an ApiRequestHandler. initApi must have created
 * the service from the factory's Retrofit first.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.UploadApiService;
import com.caltenor.proto.FileUpload;

public class UploadPicApiManager extends BaseApiManager<UploadApiService> {
    private static UploadPicApiManager ourInstance = new UploadPicApiManager();

    public static UploadPicApiManager getInstance() {
        return ourInstance;
    }

    private UploadPicApiManager() {
    }

    @Override
    public void initApi() {
        mService = mApiFactory.getRetrofit().create(UploadApiService.class);
    }

    public ApiRequestHandler<FileUpload.uploadTokenResp> requestUploadToken(int fileType) {
        FileUpload.uploadTokenReq req = new FileUpload.uploadTokenReq();
        req.fileType = fileType;
        return new ApiRequestHandler<>(mService.requestUploadToken(req));
    }
}
