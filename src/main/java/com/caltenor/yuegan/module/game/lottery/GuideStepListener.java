/*
 * Adapter that forwards each guide step change to LotteryPresenter.onGuideStep; instances come
 * only from create, which the presenter calls in its constructor.
 */
package com.caltenor.yuegan.module.game.lottery;

import com.caltenor.yuegan.module.guide.GuideListener;

final class GuideStepListener implements GuideListener {

    private final LotteryPresenter presenter;

    private GuideStepListener(LotteryPresenter presenter) {
        this.presenter = presenter;
    }

    public static GuideListener create(LotteryPresenter presenter) {
        return new GuideStepListener(presenter);
    }

    @Override
    public void onStateChanged(int step) {
        presenter.onGuideStep(step);
    }
}
