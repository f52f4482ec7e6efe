package com.caltenor.yuegan.ui.activity;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../ui/activity/MainActivity.java (a
 * twin the app never starts; TBaseActivity compares screen names with it) until that file
 * (issue [rest]) joins the build. Delete this file then.
 */
public class MainActivity {
}
