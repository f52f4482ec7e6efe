package com.caltenor.yuegan.module.main.home3;

import android.support.v4.app.Fragment;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../home3/HomeMainFragment3.java
 * until that file (issue [home]) joins the build. Delete this file then (the real class then
 * replaces it).
 */
public class HomeMainFragment3 extends Fragment {
}
