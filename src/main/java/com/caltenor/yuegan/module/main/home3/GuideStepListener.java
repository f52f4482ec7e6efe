/*
 * Adapts GuideListener to the presenter: every guide state change passes its step number to
 * HomeTaskPresenter.onGuideChanged, and instances come only from create.
 */
package com.caltenor.yuegan.module.main.home3;

import com.caltenor.yuegan.module.guide.GuideListener;

final class GuideStepListener implements GuideListener {
    private final HomeTaskPresenter presenter;

    private GuideStepListener(HomeTaskPresenter presenter) {
        this.presenter = presenter;
    }

    public static GuideListener create(HomeTaskPresenter presenter) {
        return new GuideStepListener(presenter);
    }

    @Override
    public void onStateChanged(int step) {
        presenter.onGuideChanged(step);
    }
}
