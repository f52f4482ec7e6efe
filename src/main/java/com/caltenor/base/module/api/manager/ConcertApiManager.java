package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.service.ConcertApiService;

/**
 * Registered with ApiFactory at start; the concert requests the screens make go through
 * yuegan.module.game.api.ConcertApiManager.
 */
public class ConcertApiManager extends BaseApiManager<ConcertApiService> {
    private static ConcertApiManager ourInstance = new ConcertApiManager();

    public static ConcertApiManager getInstance() {
        return ourInstance;
    }

    private ConcertApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(ConcertApiService.class);
    }
}
