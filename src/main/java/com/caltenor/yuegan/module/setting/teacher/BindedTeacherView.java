package com.caltenor.yuegan.module.setting.teacher;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.proto.Data;

public interface BindedTeacherView extends BaseView
{
    /**
     * The presenter calls this with the teacher from a successful fetch.
     */
    void showTeacher(Data.Teacher teacher);
}
