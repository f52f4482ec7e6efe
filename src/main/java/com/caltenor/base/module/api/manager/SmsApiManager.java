/*
 * Singleton that builds its SMS service on registration; fetchSmsCode puts the phone number and
 * type into a request and returns an ApiRequestHandler that the caller starts with go().
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.SmsApiService;
import com.caltenor.proto.Sms;

public class SmsApiManager extends BaseApiManager<SmsApiService> {
    private static SmsApiManager ourInstance = new SmsApiManager();

    public static SmsApiManager getInstance() {
        return ourInstance;
    }

    private SmsApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(SmsApiService.class);
    }

    public ApiRequestHandler<Sms.RequestSmsCodeResp> fetchSmsCode(String phone, int type) {
        Sms.RequestSmsCodeReq req = new Sms.RequestSmsCodeReq();
        req.phone = phone;
        // Neither value is checked here; the server's reply or error reaches the handler's
        // callback.
        req.type = type;
        return new ApiRequestHandler<>(mService.fetchSmsCode(req));
    }
}
