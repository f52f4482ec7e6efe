package com.caltenor.base.module.api.manager;

/**
 * Registered with ApiFactory at start; no request of it is called yet, so it has no service.
 */
public class ExamApiManager extends BaseApiManager {
    private static ExamApiManager ourInstance = new ExamApiManager();

    public static ExamApiManager getInstance() {
        return ourInstance;
    }

    private ExamApiManager() {
    }

    @Override
    protected void initApi() {
    }
}
