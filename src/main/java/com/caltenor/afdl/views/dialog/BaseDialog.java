package com.caltenor.afdl.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fugue.dosomi.k12.kjb.R;

/**
 * A floating dialog showing the view that createView builds; createView runs once, in the
 * constructor.
 */
public abstract class BaseDialog {
    private final Context context;
    private final Dialog dialog;

    public BaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setCancelable(false);
        dialog.setContentView(createView());
    }

    protected abstract View createView();

    public Context getContext() {
        return context;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
