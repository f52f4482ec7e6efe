/*
 * Overlay from the game_end_guide layout whose action button advances the shared guide step and
 * then hides the overlay; it has no show method, so the caller must attach it.
 */
package com.caltenor.yuegan.module.guide.game.stage;

import android.content.Context;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.yuegan.module.guide.GuideManager;
import com.fugue.dosomi.k12.kjb.R;

public class StageGameEndGuide extends RelativeLayout {
    @OnClick(R.id.actionBtn)
    public void onClick() {
        GuideManager.getInstance().advance();
        setVisibility(GONE);
    }

    public StageGameEndGuide(Context context) {
        super(context);
        inflate(context, R.layout.game_end_guide, this);
        ButterKnife.bind(this);
    }
}
