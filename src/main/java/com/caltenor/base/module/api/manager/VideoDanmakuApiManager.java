/*
 * Singleton for the video danmaku service: it fetches the item list and a demo, and turns on the
 * free service. Every method sends an empty Service request and wraps the VideoDanmakuService call
 * in an ApiRequestHandler. mService is assigned only in initApi, from the factory's Retrofit, so
 * initApi must run before any call.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.VideoDanmakuService;
import com.caltenor.proto.Service;

public class VideoDanmakuApiManager extends BaseApiManager<VideoDanmakuService> {
    private static VideoDanmakuApiManager ourInstance = new VideoDanmakuApiManager();

    public static VideoDanmakuApiManager getInstance() {
        return ourInstance;
    }

    private VideoDanmakuApiManager() {
    }

    @Override
    protected void initApi() {
        mService = mApiFactory.getRetrofit()
                              .create(VideoDanmakuService.class);
    }

    public ApiRequestHandler<Service.ServiceListResp> fetchVideoDanmakuItemList() {
        Service.ServiceListReq req = new Service.ServiceListReq();
        return new ApiRequestHandler<>(mService.fetchVideoDanmakuItemList(req));
    }

    /**
     * Like the other two methods, it sends a request with no fields.
     */
    public ApiRequestHandler<Service.freeDanmakuDemoResp> fetchVideoDanmakuDemo() {
        Service.freeDanmakuDemoReq req = new Service.freeDanmakuDemoReq();
        return new ApiRequestHandler<>(mService.fetchVideoDanmakuDemo(req));
    }

    /**
     * One call with no parameters; what it turns on is decided by the server from the session
     * alone.
     */
    public ApiRequestHandler<Service.freeServiceResp> activeFreeDanmakuService() {
        Service.freeServiceReq req = new Service.freeServiceReq();
        return new ApiRequestHandler<>(mService.activeFreeDanmakuService(req));
    }
}
