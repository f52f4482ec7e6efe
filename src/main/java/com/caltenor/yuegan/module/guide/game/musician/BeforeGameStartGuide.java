/*
 * Full-screen overlay from the before_game_guide layout that exposes its action button publicly so
 * callers can attach their own behaviour; this class has no click handler of its own and never
 * advances the guide.
 */
package com.caltenor.yuegan.module.guide.game.musician;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fugue.dosomi.k12.kjb.R;

public class BeforeGameStartGuide extends RelativeLayout {
    @BindView(R.id.actionBtn)
    public TextView mActionBtn;

    public BeforeGameStartGuide(Context context) {
        super(context);
        inflate(context, R.layout.before_game_guide, this);
        ButterKnife.bind(this);
    }

    public void show(Activity activity) {
        activity.addContentView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
