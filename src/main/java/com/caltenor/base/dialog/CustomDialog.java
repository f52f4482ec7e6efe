/*
 * A plain Dialog whose one-argument constructor applies the app's CustomDialog style, while the
 * other accepts any theme.
 */
package com.caltenor.base.dialog;

import android.app.Dialog;
import android.content.Context;

import com.fugue.dosomi.k12.kjb.R;

public class CustomDialog extends Dialog{
    public CustomDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }
}
