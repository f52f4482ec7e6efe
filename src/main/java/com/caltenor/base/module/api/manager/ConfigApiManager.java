/*
 * Singleton for configuration calls: each method fills a Config request and wraps the matching
 * ConfigureApiService call in an ApiRequestHandler. It extends the raw BaseApiManager and keeps
 * its own typed service field, which initApi sets from the factory's Retrofit.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.ConfigureApiService;
import com.caltenor.proto.Config;

public class ConfigApiManager extends BaseApiManager {
    /**
     * Null until initApi runs; both request methods call through it.
     */
    private ConfigureApiService mConfigureService;
    private static ConfigApiManager ourInstance = new ConfigApiManager();

    public static ConfigApiManager getInstance() {
        return ourInstance;
    }

    private ConfigApiManager() {
    }

    @Override
    public void initApi() {
        mConfigureService = mApiFactory.getRetrofit().create(ConfigureApiService.class);
    }

    public ApiRequestHandler<Config.CheckAppUpdateInfoResp> checkAppUpdateInfo(int vercode) {
        Config.CheckAppUpdateInfoReq req = new Config.CheckAppUpdateInfoReq();
        req.vercode = vercode;
        // Fixed to 1 for every update check; callers cannot choose it.
        req.osType = 1;
        return new ApiRequestHandler<>(mConfigureService.checkAppUpdateInfo(req));
    }

    public ApiRequestHandler<Config.ExamConfigResp> checkExamState() {
        // Sent with no fields set.
        Config.ExamConfigReq req = new Config.ExamConfigReq();
        return new ApiRequestHandler<>(mConfigureService.checkExamState(req));
    }
}
