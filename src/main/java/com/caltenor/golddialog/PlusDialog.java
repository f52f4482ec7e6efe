/*
 * Single-action dialog with an icon, a message, an action button and a close icon. It is pinned to
 * the top of the window with a top padding and a minimum height. The close icon only dismisses,
 * while the action button dismisses and then calls the optional ConfirmListener. The builder edits
 * the views bound in the constructor. showDialog displays the dialog and hands it back, so the
 * caller can close it later with dismissDialog.
 */
package com.caltenor.golddialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import com.caltenor.ui.ResourceIds;

public class PlusDialog extends BaseDialog implements View.OnClickListener {
    TextView messageView;
    TextView plusButton;
    private ConfirmListener listener;
    ImageView closeView;
    ImageView plusIconView;

    public PlusDialog(Context context) {
        this(context, ResourceIds.Styles.CustomDialog);
    }

    public PlusDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, ResourceIds.Layouts.dialog_plus_layout, null);
        messageView = (TextView) view.findViewById(ResourceIds.Ids.message);
        plusButton = (TextView) view.findViewById(ResourceIds.Ids.plusBtn);
        closeView = (ImageView) view.findViewById(ResourceIds.Ids.closeBtn);
        plusIconView = (ImageView) view.findViewById(ResourceIds.Ids.plusIcon);
        closeView.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        setContentView(view);
        Window window = this.getWindow();
        // The minimum height comes from px_854 and the top padding from px_150, both truncated to
        // whole pixels. setPadding zeroes the other three sides, which replaces any padding set in
        // the layout.
        view.setMinimumHeight(getContext().getResources().getDimensionPixelOffset(ResourceIds.Dimens.px_854));
        view.setPadding(0, getContext().getResources().getDimensionPixelOffset(ResourceIds.Dimens.px_150), 0, 0);
        window.setGravity(Gravity.TOP);
    }

    /**
     * Public wrapper around dismiss, for callers that hold the dialog returned by showDialog.
     */
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tests closeBtn and plusBtn, the two views registered in initView.
        if (id == ResourceIds.Ids.closeBtn) {
            dismiss();
        } else if (id == ResourceIds.Ids.plusBtn) {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public static class PlusDialogBuilder {
        PlusDialog dialog;

        public PlusDialogBuilder(Activity context) {
            dialog = new PlusDialog(context);
        }

        public PlusDialogBuilder setListener(ConfirmListener listener) {
            dialog.listener = listener;
            return this;
        }

        public PlusDialogBuilder setCancelable(boolean bool) {
            dialog.setCancelable(bool);
            return this;
        }

        public PlusDialog create() {
            return dialog;
        }

        public PlusDialogBuilder setPlusText(String text) {
            dialog.plusButton.setText(text);
            return this;
        }

        public PlusDialogBuilder setMessage(String text) {
            dialog.messageView.setText(text);
            return this;
        }

        public PlusDialogBuilder setIconResource(int resId) {
            dialog.plusIconView.setImageResource(resId);
            return this;
        }

        public PlusDialogBuilder setPlusBackground(int resId) {
            dialog.plusButton.setBackgroundResource(resId);
            return this;
        }

        public PlusDialogBuilder setCanceledOnTouchOutside(boolean bool) {
            dialog.setCanceledOnTouchOutside(bool);
            return this;
        }

        public PlusDialogBuilder setCloseVisible(boolean bool) {
            // Uses INVISIBLE rather than GONE, so a hidden close icon keeps its space and the rest
            // of the layout does not shift.
            dialog.closeView.setVisibility(bool ? View.VISIBLE : View.INVISIBLE);
            return this;
        }

        public PlusDialog showDialog() {
            // create() only returns the dialog built in the constructor; show() is what displays
            // it with the settings applied so far.
            create();
            dialog.show();
            return dialog;
        }
    }
}
