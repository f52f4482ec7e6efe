package com.caltenor.yuegan.module.account.login;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../login/LoginActivity.java until
 * that file (issue [account]) joins the build. Delete this file then.
 */
public class LoginActivity {
    public static void start() {
        throw new UnsupportedOperationException("LoginActivity is not in the build yet");
    }
}
