/*
 * View the exam home screen's presenter fills: a loaded banner response and the exam list.
 */
package com.caltenor.yuegan.module.exam.main;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.proto.Banner;
import com.caltenor.proto.Data;

import java.util.List;

public interface ExamMainView extends BaseView {
    void onBannerLoaded(Banner.AdvBannerResp resp);

    void showExams(List<Data.ExamInfo> data);
}
