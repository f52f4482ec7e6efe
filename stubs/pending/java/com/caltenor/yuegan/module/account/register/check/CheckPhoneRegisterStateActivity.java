package com.caltenor.yuegan.module.account.register.check;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../check/
 * CheckPhoneRegisterStateActivity.java until that file (issue [account]) joins the build. Delete this file then.
 */
public class CheckPhoneRegisterStateActivity {
    public static void start() {
        throw new UnsupportedOperationException("CheckPhoneRegisterStateActivity is not in the build yet");
    }
}
