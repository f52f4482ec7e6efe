package com.caltenor.yuegan.module.homework.detail;

import com.google.protobuf.nano.MessageNano;

/**
 * Placeholder, not the app's code: stands for src/main/java/.../detail/ExericsBookDetailActivity.java
 * until that file (issue [homework]) joins the build. Delete this file then.
 */
public class ExericsBookDetailActivity {
    public static void launch(MessageNano book) {
        throw new UnsupportedOperationException("ExericsBookDetailActivity is not in the build yet");
    }
}
