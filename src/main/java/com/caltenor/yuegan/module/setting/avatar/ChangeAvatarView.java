/*
 * Lets the presenter finish the avatar screen once saving succeeds.
 */
package com.caltenor.yuegan.module.setting.avatar;

import com.caltenor.afdl.mvp.base.view.BaseView;

public interface ChangeAvatarView extends BaseView {
    void close();
}
