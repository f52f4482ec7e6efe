package com.caltenor.base.module.api.manager;

/**
 * Registered with ApiFactory at start; no request of it is called yet, so it has no service.
 */
public class InstitutionApiManager extends BaseApiManager {
    private static InstitutionApiManager ourInstance = new InstitutionApiManager();

    public static InstitutionApiManager getInstance() {
        return ourInstance;
    }

    private InstitutionApiManager() {
    }

    @Override
    protected void initApi() {
    }
}
