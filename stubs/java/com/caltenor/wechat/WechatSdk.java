package com.caltenor.wechat;

import com.caltenor.sns.LocalSnsSdk;

import retrofit2.Retrofit;

/**
 * Stand-in for the WeChat sign-in/share SDK: no real service is reached; a login answers with a
 * local test identity (see LocalSnsSdk).
 */
public class WechatSdk extends LocalSnsSdk {
    private static final WechatSdk PROVIDER = new WechatSdk();

    public static WechatSdk getProvider() {
        return PROVIDER;
    }

    public void init(Retrofit retrofit) {
    }
}
