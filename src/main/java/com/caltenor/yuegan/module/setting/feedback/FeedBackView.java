/*
 * View contract for the feedback screen: the presenter calls onSubmitSuccess after a feedback
 * request succeeds.
 */
package com.caltenor.yuegan.module.setting.feedback;

import com.caltenor.afdl.mvp.base.view.BaseView;

public interface FeedBackView extends BaseView{
    void onSubmitSuccess();
}
