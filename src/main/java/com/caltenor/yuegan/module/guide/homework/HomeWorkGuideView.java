/*
 * Full-screen homework guide overlay that pulses a glow image while visible and, on a tap,
 * dismisses itself and moves the shared guide sequence forward. It starts hidden. show() attaches
 * it over the activity's content and makes it visible, and the setVisibility override keeps the
 * glow animation in step with visibility. Tapping the fake record also opens the all-homework
 * screen with data the presenter builds.
 */
package com.caltenor.yuegan.module.guide.homework;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.yuegan.module.guide.GuideManager;
import com.caltenor.yuegan.module.homework.all.AllHomeWorkActivity;
import com.caltenor.yuegan.module.main.home3.HomeTaskPresenter;
import com.caltenor.yuegan.utils.animation.AnimationHelper;
import com.fugue.dosomi.k12.kjb.R;

public class HomeWorkGuideView extends RelativeLayout {
    HomeTaskPresenter listener;

    @BindView(R.id.closeBtn)
    View mCloseBtn;
    @BindView(R.id.guangView)
    ImageView mGuangView;
    @BindView(R.id.fakeRecord)
    FrameLayout mFakeRecord;

    Animator glowAnimator;

    public HomeWorkGuideView(Context context, HomeTaskPresenter l) {
        super(context);
        inflate(context, R.layout.home_work_guide, this);
        ButterKnife.bind(this);
        this.listener = l;
        // Must be created before the setVisibility(GONE) call below, because the override calls
        // cancel() on this animator.
        glowAnimator = AnimationHelper.createAlphaPulse(mGuangView);
        setVisibility(View.GONE);
    }

    public void show(Activity activity, float x, float y) {
        // -1 is MATCH_PARENT in both directions, so the overlay covers the whole content area.
        activity.addContentView(this, new FrameLayout.LayoutParams(-1, -1));
        setVisibility(VISIBLE);
    }

    @OnClick({R.id.closeBtn, R.id.fakeRecord})
    public void onClick(View view) {
        // Both taps hide the overlay and advance the guide before the switch runs; only fakeRecord
        // goes on to navigate.
        setVisibility(GONE);
        GuideManager.getInstance().advance();
        switch (view.getId()) {
            case R.id.closeBtn:
                break;
            case R.id.fakeRecord:
                AllHomeWorkActivity.startAllHomeWork(listener.buildFetchResponse());
                break;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            glowAnimator.start();
        } else {
            glowAnimator.cancel();
        }
    }
}
