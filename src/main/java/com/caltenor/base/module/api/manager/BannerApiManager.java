/*
 * Singleton that builds banner requests: fetchBanner puts the position into an AdvBannerReq and
 * wraps the service call in an ApiRequestHandler. fetchBanner uses mService, which initApi assigns
 * through createApi, so initApi must have run first.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.BannerApiService;
import com.caltenor.proto.Banner;

public class BannerApiManager extends BaseApiManager<BannerApiService> {
    private static BannerApiManager ourInstance = new BannerApiManager();

    public static BannerApiManager getInstance() {
        return ourInstance;
    }

    private BannerApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(BannerApiService.class);
    }

    public ApiRequestHandler<Banner.AdvBannerResp> fetchBanner(int position) {
        Banner.AdvBannerReq req = new Banner.AdvBannerReq();
        req.position = position;
        return new ApiRequestHandler<>(mService.fetchBannerList(req));
    }
}
