/*
 * Asks for text input and also shows two numbers, with cancel and confirm buttons. Cancel
 * dismisses and calls onCancel. Confirm is accepted only when the field holds at least one
 * character; it then dismisses and calls onConfirm, after which the caller reads the entry through
 * getInputText. The builder writes straight into the views bound in the constructor, so create()
 * only returns the instance and the caller must show it.
 */
package com.caltenor.golddialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.caltenor.ui.ResourceIds;

public class InputDialog extends BaseDialog implements View.OnClickListener {
    TextView messageView;
    TextView cancelButton;
    TextView confirmButton;
    EditText inputView;
    /**
     * Needs both callbacks, since cancel and confirm each notify it.
     */
    private ChoiceListener listener;
    TextView energyView;
    TextView goldView;

    public InputDialog(Context context) {
        this(context, ResourceIds.Styles.CustomDialog);
    }

    public InputDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, ResourceIds.Layouts.dialog_plus_input, null);
        messageView = (TextView) view.findViewById(ResourceIds.Ids.message);
        cancelButton = (TextView) view.findViewById(ResourceIds.Ids.cancel_btn);
        confirmButton = (TextView) view.findViewById(ResourceIds.Ids.confirm_btn);
        inputView = (EditText) view.findViewById(ResourceIds.Ids.inputContainer);
        energyView = (TextView) view.findViewById(ResourceIds.Ids.energy);
        goldView = (TextView) view.findViewById(ResourceIds.Ids.gold);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        setContentView(view);
    }

    public String getInputText() {
        // Reads the field's current text. The EditText keeps its content after dismiss, so calling
        // this from onConfirm still returns what was typed.
        return inputView.getText().toString();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.Ids.cancel_btn) {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == ResourceIds.Ids.confirm_btn) {
            // Confirm is ignored while the input is empty
            if (inputView.getText().length() == 0) return;
            // Only the length is tested, so whitespace counts as input: a single space has length
            // 1 and gets here.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public static class InputDialogBuilder {
        InputDialog dialog;

        public InputDialogBuilder(Activity context) {
            dialog = new InputDialog(context);
        }

        public InputDialogBuilder setListener(ChoiceListener listener) {
            dialog.listener = listener;
            return this;
        }

        public InputDialogBuilder setInputHint(String text) {
            // The hint shows only while the field is empty, so it disappears as soon as anything
            // is typed.
            dialog.inputView.setHint(text);
            return this;
        }

        public InputDialogBuilder setCancelable(boolean bool) {
            dialog.setCancelable(bool);
            return this;
        }

        public InputDialog create() {
            return dialog;
        }

        public InputDialogBuilder setEnergy(int number) {
            // String.valueOf prints the int as is, so 0 shows "0" and -3 shows "-3"; there is no
            // formatting or range check.
            dialog.energyView.setText(String.valueOf(number));
            return this;
        }

        public InputDialogBuilder setGold(int number) {
            dialog.goldView.setText(String.valueOf(number));
            return this;
        }

        public InputDialogBuilder setCanceledOnTouchOutside(boolean bool) {
            dialog.setCanceledOnTouchOutside(bool);
            return this;
        }
    }
}
