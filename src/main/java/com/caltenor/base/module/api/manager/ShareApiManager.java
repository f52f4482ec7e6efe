/*
 * Singleton whose service is built on registration with ApiFactory. Both methods copy their
 * arguments into a request message and return an ApiRequestHandler that sends nothing until go().
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.ShareApiService;
import com.caltenor.proto.Share;

public class ShareApiManager extends BaseApiManager<ShareApiService> {
    private static ShareApiManager ourInstance = new ShareApiManager();

    public static ShareApiManager getInstance() {
        return ourInstance;
    }

    private ShareApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(ShareApiService.class);
    }

    public ApiRequestHandler<Share.ShareInfoResp> requestShareInfo(int type, String shareKey) {
        Share.ShareInfoReq req = new Share.ShareInfoReq();
        req.type = type;
        // type and shareKey pass through unchecked; the server decides what they mean.
        req.shareKey = shareKey;
        return new ApiRequestHandler<>(mService.requestShareInfo(req));
    }

    /**
     * Takes the same type and shareKey as requestShareInfo, plus sKey, for the report endpoint.
     */
    public ApiRequestHandler<Share.ReportShareInfoResp> requestReportShareInfo(int type,
                                                                              String shareKey,
                                                                              int sKey) {
        Share.ReportShareInfoReq req = new Share.ReportShareInfoReq();
        req.type = type;
        req.shareKey = shareKey;
        req.sKey = sKey;
        return new ApiRequestHandler<>(mService.requestReportShareInfo(req));
    }
}
