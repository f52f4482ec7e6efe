/*
 * Reports a share's outcome per SnsType: success, failure with code and description, or cancel.
 */
package com.caltenor.afdl.sns.callback;

import com.caltenor.afdl.sns.SnsManager;

public interface ShareCallback {
    void onShareSuccess(SnsManager.SnsType snsType);

    void onShareFailed(SnsManager.SnsType snsType, int errorCode, String desc);

    void onShareCancel(SnsManager.SnsType snsType);
}
