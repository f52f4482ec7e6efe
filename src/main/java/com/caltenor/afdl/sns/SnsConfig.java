/*
 * Carries one SNS application's settings to a Provider's register, and each setter returns this
 * for chaining. Only type and appKey can be read here. SnsManager.register files the provider
 * under getType, so the type must be set first, because the EnumMap there takes no null key.
 */
package com.caltenor.afdl.sns;

/**
 * The keys of one SNS application.
 */
public class SnsConfig {
    private SnsManager.SnsType type;
    private String appKey;
    private String appSecret;
    private String redirectUrl;
    private String scope;

    public SnsConfig setType(SnsManager.SnsType type) {
        this.type = type;
        return this;
    }

    public SnsConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public SnsConfig setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }

    public SnsConfig setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        return this;
    }

    public SnsConfig setScope(String scope) {
        this.scope = scope;
        return this;
    }

    public SnsManager.SnsType getType() {
        return type;
    }

    public String getAppKey() {
        return appKey;
    }
}
