/*
 * Callbacks the presenter uses to move the screen through its steps: show the found teacher, ask
 * for a name, and report success.
 */
package com.caltenor.yuegan.module.bind.teacher;

import com.caltenor.afdl.mvp.core.view.BaseView;
import com.caltenor.proto.Data;

public interface BindTeacherView extends BaseView {
    void showTeacherInfo(Data.Teacher teacher);

    void showStudentNameInput();

    void showBindSuccess();
}
