package com.caltenor.yuegan.module.exam.auth;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../exam/auth/AuthActivity.java (the
 * exam settings start it) until that file (issue [exam-video]) joins the build. Delete this file then.
 */
public class AuthActivity extends android.app.Activity {
}
