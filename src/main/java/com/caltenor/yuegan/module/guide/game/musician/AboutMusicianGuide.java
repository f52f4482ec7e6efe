/*
 * Full-screen overlay from the game_end_guide layout; tapping its action button hides it and moves
 * the shared guide to its next step.
 */
package com.caltenor.yuegan.module.guide.game.musician;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.yuegan.module.guide.GuideManager;
import com.fugue.dosomi.k12.kjb.R;

public class AboutMusicianGuide extends RelativeLayout {
    public AboutMusicianGuide(Context context) {
        super(context);
        inflate(context, R.layout.game_end_guide, this);
        ButterKnife.bind(this);
    }

    /**
     * Adds this view over the activity's content at full size; a second call would add a view that
     * already has a parent, which Android rejects.
     */
    public void show(Activity activity) {
        activity.addContentView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @OnClick(R.id.actionBtn)
    public void onClick() {
        // Hidden rather than removed, so the view stays in the content tree.
        setVisibility(GONE);
        GuideManager.getInstance().advance();
    }
}
