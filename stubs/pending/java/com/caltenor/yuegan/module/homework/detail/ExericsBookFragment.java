package com.caltenor.yuegan.module.homework.detail;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../homework/detail/ExericsBookFragment.java (ExericsBookDetailActivity adds it) until
 * that file (issue [homework]) joins the build. Delete this file then.
 */
public class ExericsBookFragment extends android.support.v4.app.Fragment {
}
