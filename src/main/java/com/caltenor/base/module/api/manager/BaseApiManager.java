package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiFactory;

/**
 * A manager builds the requests of one service. ApiFactory.registerApiManager hands the factory in,
 * and the manager then creates its service in initApi.
 */
public abstract class BaseApiManager<S> {
    protected S mService;
    protected ApiFactory mApiFactory;

    public void setApiFactory(ApiFactory factory) {
        mApiFactory = factory;
        initApi();
    }

    protected abstract void initApi();

    protected S createApi(Class<S> service) {
        return mApiFactory.getRetrofit().create(service);
    }
}
