/*
 * Two-button message dialog: cancel only dismisses, and confirm dismisses and then calls the
 * optional ConfirmListener. The constructor inflates the layout and binds both buttons. The nested
 * builder edits those views and the dialog's cancel flags directly, so each setter takes effect at
 * once and create() just hands back the same instance without showing it.
 */
package com.caltenor.golddialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.caltenor.ui.ResourceIds;

public class GamePlus2Dialog extends BaseDialog implements View.OnClickListener {
    TextView messageView;
    TextView cancelButton;
    TextView confirmButton;
    private ConfirmListener listener;

    public GamePlus2Dialog(Context context) {
        this(context, ResourceIds.Styles.CustomDialog);
    }

    public GamePlus2Dialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, ResourceIds.Layouts.game_dialog_plus2, null);
        messageView = (TextView) view.findViewById(ResourceIds.Ids.message);
        cancelButton = (TextView) view.findViewById(ResourceIds.Ids.cancel_btn);
        confirmButton = (TextView) view.findViewById(ResourceIds.Ids.confirm_btn);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        setContentView(view);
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

    public static class GamePlus2DialogBuilder {
        GamePlus2Dialog dialog;

        public GamePlus2DialogBuilder(Activity context) {
            dialog = new GamePlus2Dialog(context);
        }

        public GamePlus2DialogBuilder setListener(ConfirmListener listener) {
            dialog.listener = listener;
            return this;
        }

        public GamePlus2DialogBuilder setCancelable(boolean bool) {
            // With false, the back key no longer cancels the dialog; only the buttons close it.
            dialog.setCancelable(bool);
            return this;
        }

        public GamePlus2Dialog create() {
            return dialog;
        }

        /**
         * Changes only the label; a click on this button still leads to onConfirm.
         */
        public GamePlus2DialogBuilder setConfirmText(String text) {
            dialog.confirmButton.setText(text);
            return this;
        }

        public GamePlus2DialogBuilder setMessage(String text) {
            // Shown as plain text, so HTML tags appear literally, unlike GameDialog.
            dialog.messageView.setText(text);
            return this;
        }

        public GamePlus2DialogBuilder setCanceledOnTouchOutside(boolean bool) {
            // Passing true also makes the dialog cancelable, so calling this after
            // setCancelable(false) undoes that call; the order of the two setters matters.
            dialog.setCanceledOnTouchOutside(bool);
            return this;
        }
    }
}
