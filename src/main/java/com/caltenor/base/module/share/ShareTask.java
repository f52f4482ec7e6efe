/*
 * Wraps a caller's SnsCallback2 in callback, which is what ShareController hands to SnsManager.
 * Each result, whether success, failure or cancel, first runs notifyDone and then reaches the
 * listener only if one is still set. This lets ShareController.release cut the listener off
 * without breaking the wrapper. Only success also reports the share to the server and may log an
 * analytics event.
 */
package com.caltenor.base.module.share;

import com.caltenor.afdl.sns.SharePlatform;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.callback.SnsCallback2;
import com.caltenor.base.module.api.manager.ShareApiManager;
import com.caltenor.base.utils.AnalyticsUtils;
import com.caltenor.config.MApplication;

public class ShareTask {
    //分享时候需要加载分享数据
    public String shareKey;
    private SnsCallback2 listener;
    public SharePlatform platform;
    private int type;
    private int extra;

    public ShareTask(int type, int extra, String shareKey, SharePlatform platform, SnsCallback2 listener) {
        this.listener = listener;
        this.type = type;
        this.shareKey = shareKey;
        this.platform = platform;
        this.extra = extra;
    }

    public void setListener(SnsCallback2 listener) {
        this.listener = listener;
    }

    public SnsCallback2 callback = new SnsCallback2() {

        @Override
        public void onSuccess(SnsManager.SnsType type) {
            notifyDone();
            if (listener != null) {
                listener.onSuccess(type);
            }
            // Maps the platform to the code sent with the share report. For example,
            // SHARE_PLATFORM_QQ gives 5 and is reported, while SHARE_PLATFORM_LINE or any unlisted
            // platform stays -1 and is not reported.
            int s_key = -1;
            switch (platform) {
                case SHARE_PLATFORM_TWITTER:
                    s_key = 1;
                    break;
                case SHARE_PLATFORM_FACEBOOK:
                    s_key = 2;
                    break;
                case SHARE_PLATFORM_LINE:
                    s_key = -1;
                    break;
                case SHARE_PLATFORM_WECHAT:
                    s_key = 4;
                    break;
                case SHARE_PLATFORM_QQ:
                    s_key = 5;
                    break;
                case SHARE_PLATFORM_WEIBO:
                    s_key = 6;
                    break;
                case SHARE_PLATFORM_QZONE:
                    s_key = 7;
                    break;
                case SHARE_PLATFORM_WECHAT_TIMELINE:
                    s_key = 8;
                    break;
            }
            //上报分享关键信息
            if (s_key != -1) {
                // Reports with this task's own type and shareKey, not the controller's shareKey
                // field, which loadShareInfo updates separately.
                ShareApiManager.getInstance().requestReportShareInfo(ShareTask.this.type, shareKey, s_key).go();
            }
            //统计考试分享事件
            switch (ShareTask.this.type) {
                // Type 1 also records the ON_EVENT_SHARE_EXAM analytics event, and other types
                // record nothing.
                case 1:
                    AnalyticsUtils.getInstance();
                    AnalyticsUtils.onEvent(MApplication.getInstance(), "ON_EVENT_SHARE_EXAM");
                    break;
            }
        }

        @Override
        public void onFailure(SnsManager.SnsType type, int errCode, String msg) {
            notifyDone();
            if (listener != null) {
                listener.onFailure(type, errCode, msg);
            }
        }

        @Override
        public void onCancel(SnsManager.SnsType type) {
            notifyDone();
            if (listener != null) {
                listener.onCancel(type);
            }
        }
    };

    /**
     * 通知加载分享数据完成
     */
    private void notifyDone() {
    }
}
