/*
 * Connects GameRewardView's annotated fields to the views of its inflated layout and routes the
 * dismiss button's clicks to its onClick. ButterKnife.bind(this) in the view's constructor creates
 * it with the view as both target and source. Each lookup is required, so a missing id or a wrong
 * view type fails at bind time. unbind undoes every assignment and may run only once.
 */
package com.caltenor.yuegan.module.game.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.yuegan.ui.views.RedPacketsLayout;
import com.fugue.dosomi.k12.kjb.R;

public class GameRewardView_ViewBinding<T extends GameRewardView> implements Unbinder {

    protected T target;

    private View dismissView;

    public GameRewardView_ViewBinding(final T target, View source) {
        this.target = target;

        target.mWheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'mWheel'", ImageView.class);
        target.mSucker = Utils.findRequiredViewAsType(source, R.id.sucker, "field 'mSucker'", ImageView.class);
        target.mAboutHappiness = Utils.findRequiredViewAsType(source, R.id.aboutHappiness, "field 'mAboutHappiness'", TextView.class);
        target.mAboutNewLocation = Utils.findRequiredViewAsType(source, R.id.aboutNewLocation, "field 'mAboutNewLocation'", TextView.class);
        target.mAboutSpy = Utils.findRequiredViewAsType(source, R.id.aboutSpy, "field 'mAboutSpy'", TextView.class);
        target.mRewardType = Utils.findRequiredViewAsType(source, R.id.rewardType, "field 'mRewardType'", ImageView.class);
        // The dismiss button is looked up once, cast to TextView for the field, and kept in
        // dismissView so that unbind can remove the listener again.
        View view = Utils.findRequiredView(source, R.id.dismissBtn, "field 'mDismissBtn' and method 'onClick'");
        target.mDismissBtn = Utils.castView(view, R.id.dismissBtn, "field 'mDismissBtn'", TextView.class);
        this.dismissView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so quick double taps do not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onClick();
            }
        });
        target.mRainLayout = Utils.findRequiredViewAsType(source, R.id.rainLayout, "field 'mRainLayout'", RedPacketsLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already cleared and throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mWheel = null;
        target.mSucker = null;
        target.mAboutHappiness = null;
        target.mAboutNewLocation = null;
        target.mAboutSpy = null;
        target.mRewardType = null;
        target.mDismissBtn = null;
        target.mRainLayout = null;

        this.dismissView.setOnClickListener(null);
        this.dismissView = null;

        this.target = null;
    }
}
