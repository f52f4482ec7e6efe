package com.caltenor.yuegan.module.push.ui;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../push/ui/MessageActivity.java (the home menu starts it) until
 * that file (issue [messages-rank]) joins the build. Delete this file then.
 */
public class MessageActivity {
    public static void launch() {
        throw new UnsupportedOperationException("MessageActivity is not in the build yet");
    }
}
