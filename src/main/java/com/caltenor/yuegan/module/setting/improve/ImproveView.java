/*
 * Callbacks the settings presenter uses to push a fetched teacher, which may be null, and a
 * non-empty reward list to ImproveFragment.
 */
package com.caltenor.yuegan.module.setting.improve;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.proto.Data;
import com.caltenor.proto.User;

import java.util.List;

public interface ImproveView extends BaseView {
    void showTeacher(Data.Teacher teacher);

    void showRewards(List<User.RewardInfo> rewards);
}
