package com.caltenor.yuegan.module.exam.main;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../exam/main/ExamMainFragment.java (ExamMainActivity adds it) until
 * that file (issue [exam-video]) joins the build. Delete this file then.
 */
public class ExamMainFragment extends android.support.v4.app.Fragment {
}
