/*
 * Adds to BaseView the one callback the presenter uses to close the page after a successful save.
 */
package com.caltenor.yuegan.module.setting.nick;

import com.caltenor.afdl.mvp.base.view.BaseView;

public interface ChangeNickView extends BaseView
{
    void finishPage();
}
