package com.caltenor.yuegan.module.exam.sign.view.result;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The shareable exam-pass view that ShareExamPassInflater adds to an activity's content. Its
 * only caller builds it and toggles its visibility, so it holds no content of its own.
 */
public class ShareExamPassView extends FrameLayout {
    public ShareExamPassView(Context context) {
        super(context);
    }
}
