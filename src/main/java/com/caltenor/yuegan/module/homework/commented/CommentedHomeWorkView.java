/*
 * The presenter's callback for handing the loaded task list to the screen.
 */
package com.caltenor.yuegan.module.homework.commented;

import com.caltenor.afdl.mvp.view.base.BaseView;
import com.caltenor.proto.Data;

import java.util.List;

public interface CommentedHomeWorkView extends BaseView {
    void showTasks(List<Data.TodayTaskInfo> tasks);
}
