package com.caltenor.golddialog;

import android.content.Context;

import com.caltenor.base.dialog.CustomDialog;

/**
 * The dialogs of this package stand on the project's CustomDialog: a Dialog with a given theme.
 */
public class BaseDialog extends CustomDialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
