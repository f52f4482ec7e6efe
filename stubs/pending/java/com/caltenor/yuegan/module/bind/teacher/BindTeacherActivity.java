package com.caltenor.yuegan.module.bind.teacher;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../bind/teacher/BindTeacherActivity.java
 * (UserManager starts it) until that file (issue [settings]) joins the build. Delete this file then.
 */
public class BindTeacherActivity {
    public static void start() {
        throw new UnsupportedOperationException("BindTeacherActivity is not in the build yet");
    }
}
