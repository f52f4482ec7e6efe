/*
 * Receives a sign-in outcome; SnsManager.login reports a missing provider through onSnsFailure
 * with the message "unsupported" and code -1.
 */
package com.caltenor.afdl.sns.callback;

import com.caltenor.afdl.sns.SnsManager;

/**
 * Result of an SNS sign-in.
 */
public interface SnsCallback {
    void requestSnsLogin2(SnsManager.SnsType type, String openId, String accessToken, String nickName, long expireTime);

    void onSnsFailure(SnsManager.SnsType type, String message, int errorCode);

    void onSnsCancel(SnsManager.SnsType type);
}
