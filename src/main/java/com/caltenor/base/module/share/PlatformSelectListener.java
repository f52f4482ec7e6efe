/*
 * Adapts the share menu's callback to ShareController: when a platform is picked in ShareMenuView,
 * onShare forwards the platform and its index to the owner's package-private selectPlatform, which
 * starts the share.
 */
package com.caltenor.base.module.share;

import com.caltenor.afdl.sns.SharePlatform;
import com.caltenor.yuegan.ui.views.ShareMenuView;

final class PlatformSelectListener implements ShareMenuView.ShareCallback {

    private final ShareController owner;

    private PlatformSelectListener(ShareController owner) {
        this.owner = owner;
    }

    public static ShareMenuView.ShareCallback create(ShareController owner) {
        return new PlatformSelectListener(owner);
    }

    @Override
    public void onShare(SharePlatform platform, int i) {
        owner.selectPlatform(platform, i);
    }
}
