/*
 * Overlay from the lottery_result_guide layout whose OK button advances the guide, dismisses the
 * dialog that hosts it if one was assigned, and hides itself.
 */
package com.caltenor.yuegan.module.guide.game.stage;

import android.app.Dialog;
import android.content.Context;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.yuegan.module.guide.GuideManager;
import com.fugue.dosomi.k12.kjb.R;

public class StageResultGuide extends RelativeLayout {
    public Dialog dialog;

    public StageResultGuide(Context context) {
        super(context);
        inflate(context, R.layout.lottery_result_guide, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.okBtn)
    public void onClick() {
        GuideManager.getInstance().advance();
        // dialog is public and stays null unless a caller assigns it, so the dismiss is skipped in
        // that case.
        if (dialog != null) dialog.dismiss();
        setVisibility(GONE);
    }
}
