package com.caltenor.afdl.utils.net;

/**
 * Told by NetworkStatusManager when the network comes up (onStart) and when it is lost (onError).
 */
public interface ApiCallback {
    void onStart();

    void onError(String errorCode, String errorMsg);
}
