package com.caltenor.base.module.api.manager;

/**
 * Registered with ApiFactory at start; no request of it is called yet, so it has no service.
 */
public class GradeApiManager extends BaseApiManager {
    private static GradeApiManager ourInstance = new GradeApiManager();

    public static GradeApiManager getInstance() {
        return ourInstance;
    }

    private GradeApiManager() {
    }

    @Override
    protected void initApi() {
    }
}
