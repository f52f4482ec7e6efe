/*
 * Singleton that builds its gift service on registration; fetchGiftList sends an empty request
 * message and returns an ApiRequestHandler that waits for go().
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.GiftApiService;
import com.caltenor.proto.Gift;

public class GiftApiManager extends BaseApiManager<GiftApiService> {
    private static GiftApiManager ourInstance = new GiftApiManager();

    public static GiftApiManager getInstance() {
        return ourInstance;
    }

    private GiftApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(GiftApiService.class);
    }

    public ApiRequestHandler<Gift.fetchGiftListResp> fetchGiftList() {
        // A fresh empty request is made on each call, so no state carries over between calls.
        return new ApiRequestHandler<>(mService.fetchGiftList(new Gift.fetchGiftListReq()));
    }
}
