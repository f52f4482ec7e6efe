/*
 * Shows a dialog with a gold amount, an energy amount and two buttons. The constructor inflates
 * the layout and looks up its views, so Builder can write values straight into them before build
 * returns the same dialog. Either button first dismisses the dialog, then calls onCancel or
 * onConfirm if a ChoiceListener is set.
 */
package com.caltenor.golddialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltenor.ui.ResourceIds;

public class GoldDialog extends BaseDialog implements View.OnClickListener {
    TextView goldText;
    TextView energyText;
    TextView cancelButton;
    TextView confirmButton;
    private ChoiceListener listener;

    public GoldDialog(Context context) {
        this(context, ResourceIds.Styles.CustomDialog);
    }

    public GoldDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, ResourceIds.Layouts.dialog_game_gold_layout, null);
        energyText = (TextView) rootView.findViewById(ResourceIds.Ids.energy);
        cancelButton = (TextView) rootView.findViewById(ResourceIds.Ids.cancel_btn);
        confirmButton = (TextView) rootView.findViewById(ResourceIds.Ids.confirm_btn);
        goldText = (TextView) rootView.findViewById(ResourceIds.Ids.gold);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        setContentView(rootView);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than the cancel and confirm buttons fall through and are
        // ignored.
        int id = v.getId();
        if (id == ResourceIds.Ids.cancel_btn) {
            // The dialog is dismissed even when no listener has been set.
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == ResourceIds.Ids.confirm_btn) {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    /**
     * Every setter changes the one dialog created in the constructor, so calls made after build
     * still affect that dialog.
     */
    public static class Builder {
        GoldDialog dialog;

        public Builder(Activity context) {
            dialog = new GoldDialog(context);
        }

        public Builder setGold(int gold) {
            // String.valueOf is needed because TextView.setText(int) treats an int as a string
            // resource id.
            dialog.goldText.setText(String.valueOf(gold));
            return this;
        }

        public Builder setListener(ChoiceListener listener) {
            dialog.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public GoldDialog build() {
            return dialog;
        }

        public Builder setEnergy(int eng) {
            dialog.energyText.setText(String.valueOf(eng));
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }
    }
}
