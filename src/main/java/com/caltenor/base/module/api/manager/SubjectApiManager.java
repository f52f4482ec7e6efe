package com.caltenor.base.module.api.manager;

/**
 * Registered with ApiFactory at start; no request of it is called yet, so it has no service.
 */
public class SubjectApiManager extends BaseApiManager {
    private static SubjectApiManager ourInstance = new SubjectApiManager();

    public static SubjectApiManager getInstance() {
        return ourInstance;
    }

    private SubjectApiManager() {
    }

    @Override
    protected void initApi() {
    }
}
