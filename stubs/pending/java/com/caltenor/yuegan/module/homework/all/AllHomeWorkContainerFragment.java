package com.caltenor.yuegan.module.homework.all;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../homework/all/AllHomeWorkContainerFragment.java (AllHomeWorkActivity adds it) until
 * that file (issue [homework]) joins the build. Delete this file then.
 */
public class AllHomeWorkContainerFragment extends android.support.v4.app.Fragment {
}
