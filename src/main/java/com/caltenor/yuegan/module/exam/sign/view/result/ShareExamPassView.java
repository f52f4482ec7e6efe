package com.caltenor.yuegan.module.exam.sign.view.result;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The notice that an exam is passed, laid over a screen by ShareExamPassInflater.
 */
public class ShareExamPassView extends TextView {
    public ShareExamPassView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(com.fugue.dosomi.k12.kjb.R.string.TxtExamPassed);
    }
}
