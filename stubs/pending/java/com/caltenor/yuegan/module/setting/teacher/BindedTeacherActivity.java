package com.caltenor.yuegan.module.setting.teacher;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../setting/teacher/
 * BindedTeacherActivity.java (UserManager starts it) until that file (issue [settings]) joins the
 * build. Delete this file then.
 */
public class BindedTeacherActivity {
    public static void start() {
        throw new UnsupportedOperationException("BindedTeacherActivity is not in the build yet");
    }
}
