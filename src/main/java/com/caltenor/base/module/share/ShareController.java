/*
 * Drives one share flow. The constructor builds a ShareMenuView and a ShareTask that wraps the
 * caller's SnsCallback2, and showDialog shows the menu; a platform pick reaches setPlatform
 * through PlatformSelectListener. shareOnPlatform fetches share info by type and shareKey if none
 * is held, then maps the platform to an SnsManager type and shares through the task's wrapper
 * callback. release drops the dialog, task and any pending request, so nothing that uses them may
 * run afterwards.
 */
package com.caltenor.base.module.share;

import android.app.Activity;

import com.caltenor.afdl.sns.ShareData;
import com.caltenor.afdl.sns.SharePlatform;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.callback.SnsCallback2;
import com.caltenor.afdl.ui.activity.BaseActivity;
import com.caltenor.afdl.utils.ActivityTracker;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ShareApiManager;
import com.caltenor.config.MApplication;
import com.caltenor.proto.Share;
import com.caltenor.yuegan.ui.views.ShareMenuView;
import com.fugue.dosomi.k12.kjb.R;

/**
 * 分享控制器
 */
public class ShareController<T> {

    private ShareMenuView dialog;
    /**
     * 获取分享信息
     */
    private ApiRequestHandler requestHandler;
    /**
     * 分享数据
     */
    public Share.ShareInfoResp shareInfo;
    /**
     * 分享Sns类型
     */
    public SnsManager.SnsType snsType;
    /**
     * 分享平台
     */
    public SharePlatform platform;

    /**
     * hash_id
     */
    private Object hashId;
    /**
     * request share info type
     */
    private int type;

    /**
     * request share info key
     */
    private String shareKey;
    /**
     * 分享回调包装
     */
    public ShareTask task;

    private T data;

    private boolean needsFetch;

    /**
     * The ShareTask is built while platform is still null; setPlatform fills in task.platform
     * before any share runs.
     */
    public ShareController(Activity activity, int type, String shareKey, SnsCallback2 callback, T data) {
        this.type = type;
        this.shareKey = shareKey;
        hashId = this.hashCode();
        dialog = new ShareMenuView(activity);
        dialog.listener = listener;
        task = new ShareTask(this.type, 0, this.shareKey, platform, callback);
        this.data = data;
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor hands it to the dialog.
     */
    private ShareMenuView.ShareCallback listener = PlatformSelectListener.create(this);

    public void showDialog() {
        dialog.show();
    }

    void selectPlatform(SharePlatform platform, int i) {
        setPlatform(platform, i);
    }

    public void setPlatform(SharePlatform platform, int i) {
        this.platform = platform;
        task.platform = platform;
        shareOnPlatform();
    }

    /**
     * 分享到第三方SNS
     *
     * @param shareInfo
     * @param snsType
     * @param callback
     */
    public void shareToSns(Share.ShareInfoResp shareInfo, SnsManager.SnsType snsType, SnsCallback2 callback) {
        // With null share info nothing happens and no callback fires. The share runs on the
        // activity tracked as current, not the one given to the constructor, and both the title
        // and the description are the app name.
        if (shareInfo != null) {
            ShareData data = new ShareData().setText(shareInfo.text).setImage(shareInfo.imgsrc).setUrl(shareInfo.url).setPlatform(platform).setTitle(MApplication.getInstance().getResources().getString(R.string.app_name)).setDescription(MApplication.getInstance().getResources().getString(R.string.app_name));
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            this.snsType = snsType;
            SnsManager.getInstance().share(activity, snsType, data, callback);
        }
    }

    /**
     * 加载分享数据
     *
     * @param shareKey
     */
    public void loadShareInfo(String shareKey) {
        this.shareKey = shareKey;
        releaseRequest();
        // Any earlier request handler is destroyed first, so only the latest request is held. On
        // success the response is stored and shareOnPlatform runs again, now taking the sharing
        // branch.
        requestHandler = ShareApiManager.getInstance().requestShareInfo(type, this.shareKey).setApiRequestCallback(new ApiCallback() {
            public void onShareInfo(Share.ShareInfoResp shareInfoResp) {
                shareInfo = shareInfoResp;
                shareOnPlatform();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // snsType is set only by shareToSns, so a failure before any share reports a null
                // type to the callback.
                task.callback.onFailure(snsType, errCode, msg);
            }

            @Override
            public void onSuccess(Object data) {
                onShareInfo((Share.ShareInfoResp) data);
            }

        }).go();
    }


    private void releaseRequest() {
        if (requestHandler != null) {
            requestHandler.destroy();
            requestHandler = null;
        }
    }

    /**
     * Also clears the task's listener and its callback field, so the caller's SnsCallback2 is no
     * longer reached through this task.
     */
    public void release() {
        dialog.destroy();
        dialog = null;
        listener = null;
        task.setListener(null);
        task.callback = null;
        task = null;
        if (requestHandler != null) {
            requestHandler.destroy();
            requestHandler = null;
        }
    }

    /**
     * 请求分享、回调已分享
     */
    public void shareOnPlatform() {
        // Expects platform to be set, as setPlatform does before calling this, because the switch
        // below reads it directly.
        if (shareInfo == null) {
            needsFetch = true;
            loadShareInfo(shareKey);
        } else {
            SnsManager.SnsType type = null;
            switch (platform) {
                // SHARE_PLATFORM_WECHAT and SHARE_PLATFORM_WECHAT_TIMELINE map to one SNS type,
                // and so do QQ and QZONE; the exact platform still goes into ShareData.
                case SHARE_PLATFORM_WECHAT:
                    type = SnsManager.SnsType.SNS_TYPE_WECHAT;
                    break;
                case SHARE_PLATFORM_WECHAT_TIMELINE:
                    type = SnsManager.SnsType.SNS_TYPE_WECHAT;
                    break;
                case SHARE_PLATFORM_QZONE:
                    type = SnsManager.SnsType.SNS_TYPE_QQ;
                    break;
                case SHARE_PLATFORM_QQ:
                    type = SnsManager.SnsType.SNS_TYPE_QQ;
                    break;
                case SHARE_PLATFORM_WEIBO:
                    type = SnsManager.SnsType.SNS_TYPE_WEIBO;
                    break;
                // Platforms not listed, such as SHARE_PLATFORM_TWITTER, tell the current
                // BaseActivity the share is unsupported and return without sharing or calling any
                // callback.
                default: {
                    Activity activity = ActivityTracker.getInstance().getCurrentActivity();
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).onShareUnsupported();
                    }
                }
                return;
            }
            shareToSns(shareInfo, type, task.callback);
        }
    }

    public void hideDialog() {
        dialog.hide();
    }
}
