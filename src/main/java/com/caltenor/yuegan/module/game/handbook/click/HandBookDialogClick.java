/*
 * Turns an item click into a dialog showing that item. The dialog is built in the constructor. The
 * content box is created lazily on the first click, rebound to each later item, and then shown.
 * Tapping the box dismisses the dialog. The listener hears onShow on every show() call and onHide
 * on every dismissal.
 */
package com.caltenor.yuegan.module.game.handbook.click;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.dialog.CustomDialog;
import com.caltenor.base.holder.BaseViewHolder;
import com.fugue.dosomi.k12.kjb.R;

public abstract class HandBookDialogClick<T> extends HandBookBaseClick<T> implements DialogInterface.OnDismissListener {

    private ItemDialog dialog;
    private DialogBox<T> box;
    private DialogListener listener;

    /**
     * Callbacks receive this handler, so one listener can tell which handbook dialog opened or
     * closed.
     */
    public interface DialogListener {
        void onShow(HandBookDialogClick click);

        void onHide(HandBookDialogClick click);
    }

    public HandBookDialogClick(Context context, DialogListener listener) {
        super(context);
        dialog = new ItemDialog(context);
        // Registering the handler itself routes every dismissal to onDismiss, which forwards it to
        // the listener.
        dialog.setOnDismissListener(this);
        this.listener = listener;
    }

    @Override
    public void onItemClick(T t) {
        bindItem(t);
    }

    protected abstract DialogBox createBox();

    protected void bindItem(T item) {
        // The box is created once and reused, so later clicks only rebind its views. bind
        // therefore has to reset every view it sets.
        if (box == null) {
            box = createBox();
            dialog.setContentView(box.getView());
            // A throttled listener on the whole box closes the dialog on tap.
            box.getView().setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        box.bind(item);
        show();
    }

    public void show() {
        dialog.show();
        if (listener != null) {
            listener.onShow(HandBookDialogClick.this);
        }
    }

    public void hide() {
        // Dialog.hide only hides the window and does not dismiss it, so the OnDismissListener and
        // onHide are not triggered by this call.
        dialog.hide();
    }

    public static abstract class DialogBox<T> extends BaseViewHolder {

        public DialogBox(View view) {
            super(view);
        }


        public abstract void bind(T item);
    }

    protected class ItemDialog extends CustomDialog {
        public ItemDialog(Context context) {
            this(context, R.style.CustomDialog);
        }

        public ItemDialog(Context context, int theme) {
            super(context, theme);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onHide(HandBookDialogClick.this);
        }
    }
}
