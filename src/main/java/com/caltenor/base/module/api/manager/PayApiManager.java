/*
 * Singleton for payment calls: it asks the server for a charge token and later checks a trade's
 * result, each wrapped in an ApiRequestHandler. initApi creates the service from the factory's
 * Retrofit, so it has to run before any request.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.PayApiService;
import com.caltenor.proto.Pay;

public class PayApiManager extends BaseApiManager<PayApiService> {
    private static PayApiManager ourInstance = new PayApiManager();

    public static PayApiManager getInstance() {
        return ourInstance;
    }

    private PayApiManager() {
    }

    /**
     * Same request as the three-argument overload with targetType 1.
     */
    public ApiRequestHandler<Pay.PayTokenResp> requestChargeToken(int channel, String targetId) {
        Pay.PayTokenReq req = new Pay.PayTokenReq();
        req.channel = channel;
        req.targetType = 1;
        req.targetId = targetId;
        return new ApiRequestHandler<>(mService.getPayToken(req));
    }

    public ApiRequestHandler<Pay.PayTokenResp> requestChargeToken(int channel, int targetType,
                                                                  String targetId) {
        Pay.PayTokenReq req = new Pay.PayTokenReq();
        req.channel = channel;
        req.targetType = targetType;
        req.targetId = targetId;
        return new ApiRequestHandler<>(mService.getPayToken(req));
    }

    /**
     * Takes the trade id the caller holds from an earlier payment step and sends only that.
     */
    public ApiRequestHandler<Pay.GetPayResultResp> checkPayStatus(String tradeId) {
        Pay.GetPayResultReq req = new Pay.GetPayResultReq();
        req.tradeId = tradeId;
        return new ApiRequestHandler<>(mService.checkPayResult(req));
    }

    @Override
    protected void initApi() {
        mService = mApiFactory.getRetrofit()
                              .create(PayApiService.class);
    }
}
