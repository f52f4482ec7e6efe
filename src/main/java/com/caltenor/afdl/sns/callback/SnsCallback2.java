/*
 * SnsManager.share reports an unregistered type through onFailure with code -1 and "unsupported".
 */
package com.caltenor.afdl.sns.callback;

import com.caltenor.afdl.sns.SnsManager;

/**
 * Result of a share.
 */
public interface SnsCallback2 {
    void onSuccess(SnsManager.SnsType type);

    void onFailure(SnsManager.SnsType type, int errCode, String msg);

    void onCancel(SnsManager.SnsType type);
}
