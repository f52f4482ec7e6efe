/*
 * Two-button dialog with an icon, pinned to the top of the window and pushed down by a top
 * padding. Cancel only dismisses. The confirm button, which the builder labels and styles through
 * the setPlus methods, dismisses and then calls the optional ConfirmListener. All views are bound
 * in the constructor and the builder changes them at once, so create() just returns the same
 * unshown instance.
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

public class Plus2Dialog extends BaseDialog implements View.OnClickListener {
    TextView messageView;
    TextView cancelButton;
    TextView confirmButton;
    private ConfirmListener listener;
    ImageView iconView;

    public Plus2Dialog(Context context) {
        this(context, ResourceIds.Styles.CustomDialog);
    }

    public Plus2Dialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, ResourceIds.Layouts.dialog_plus2_layout, null);
        messageView = (TextView) view.findViewById(ResourceIds.Ids.message);
        cancelButton = (TextView) view.findViewById(ResourceIds.Ids.cancel_btn);
        confirmButton = (TextView) view.findViewById(ResourceIds.Ids.confirm_btn);
        iconView = (ImageView) view.findViewById(ResourceIds.Ids.plusIcon);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        setContentView(view);
        // The window gravity and the root view's padding together decide where the content appears
        // on screen.
        Window window = this.getWindow();
        // The top padding is the px_200 dimension converted to whole pixels by truncation. Left,
        // right and bottom are forced to 0, which replaces any padding set in the layout file.
        view.setPadding(0, getContext().getResources().getDimensionPixelOffset(ResourceIds.Dimens.px_200), 0, 0);
        // Anchors the window at the top of the screen, so the padding above is counted down from
        // there.
        window.setGravity(Gravity.TOP);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.Ids.cancel_btn) {
            dismiss();
        } else if (id == ResourceIds.Ids.confirm_btn) {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public static class Plus2DialogBuilder {
        Plus2Dialog dialog;

        public Plus2DialogBuilder(Activity context) {
            dialog = new Plus2Dialog(context);
        }

        public Plus2DialogBuilder setListener(ConfirmListener listener) {
            dialog.listener = listener;
            return this;
        }

        public Plus2DialogBuilder setCancelable(boolean bool) {
            dialog.setCancelable(bool);
            return this;
        }

        public Plus2Dialog create() {
            return dialog;
        }

        public Plus2DialogBuilder setPlusText(String text) {
            // Labels the confirm button; a click on it still goes to onConfirm.
            dialog.confirmButton.setText(text);
            return this;
        }

        public Plus2DialogBuilder setMessage(String text) {
            dialog.messageView.setText(text);
            return this;
        }

        public Plus2DialogBuilder setIconResource(int resId) {
            dialog.iconView.setImageResource(resId);
            return this;
        }

        public Plus2DialogBuilder setPlusBackground(int resId) {
            // Replaces the confirm button's whole background with the given drawable resource.
            dialog.confirmButton.setBackgroundResource(resId);
            return this;
        }

        public Plus2DialogBuilder setCanceledOnTouchOutside(boolean bool) {
            dialog.setCanceledOnTouchOutside(bool);
            return this;
        }
    }
}
