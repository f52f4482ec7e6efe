/*
 * Shows a one-button message dialog whose message text is parsed as HTML. The constructor inflates
 * the layout and wires the confirm button at once, so the nested builder can write straight into
 * the package-private views. Clicking confirm dismisses the dialog and then runs the optional
 * ConfirmListener.
 */
package com.caltenor.golddialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import com.caltenor.ui.ResourceIds;

public class GameDialog extends BaseDialog implements View.OnClickListener {
    TextView messageView;
    TextView confirmButton;
    private ConfirmListener listener;

    public GameDialog(Context context) {
        this(context, ResourceIds.Styles.CustomDialog);
    }

    public GameDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, ResourceIds.Layouts.game_dialog_plus, null);
        messageView = (TextView) view.findViewById(ResourceIds.Ids.message);
        confirmButton = (TextView) view.findViewById(ResourceIds.Ids.confirm_btn);
        confirmButton.setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.Ids.cancel_btn) {
            dismiss();
        } else if (id == ResourceIds.Ids.confirm_btn) {
            // The dialog is dismissed before the listener runs, so the callback sees it already
            // closed; with no listener set, the click only closes it.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public static class GameDialogBuilder {
        GameDialog dialog;

        public GameDialogBuilder(Activity context) {
            dialog = new GameDialog(context);
        }

        /**
         * Returns the instance built in the constructor without showing it, so callers still call
         * show().
         */
        public GameDialog create() {
            return dialog;
        }

        public GameDialogBuilder setConfirmText(String text) {
            dialog.confirmButton.setText(text);
            return this;
        }

        public GameDialogBuilder setMessage(String text) {
            // Html.fromHtml styles markup such as <b>, so a literal < or & in the message must be
            // escaped, unlike the plain setMessage of the other dialogs.
            dialog.messageView.setText(Html.fromHtml(text));
            return this;
        }

        public GameDialogBuilder setListener(ConfirmListener listener) {
            dialog.listener = listener;
            return this;
        }
    }
}
