/*
 * Singleton with a single call: FetchMainBackground copies the type into a FetchBackgroundReq and
 * wraps the service's fetechMainBlackground call in an ApiRequestHandler. mService is assigned by
 * initApi through createApi and must be set before that call.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.OtherApiService;
import com.caltenor.proto.Other;

public class OtherApiManager extends BaseApiManager<OtherApiService> {
    private static OtherApiManager ourInstance = new OtherApiManager();

    public static OtherApiManager getInstance() {
        return ourInstance;
    }

    private OtherApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(OtherApiService.class);
    }

    public ApiRequestHandler<Other.FetchBackgroundResp> FetchMainBackground(int type) {
        Other.FetchBackgroundReq req = new Other.FetchBackgroundReq();
        req.type = type;
        return new ApiRequestHandler<>(mService.fetechMainBlackground(req));
    }
}
