/*
 * Callbacks the presenter uses to push draw outcomes, earnings, announcements and the two guide
 * overlays to the lottery screen.
 */
package com.caltenor.yuegan.module.game.lottery;

import com.caltenor.afdl.mvp.view.base.BaseView;
import com.caltenor.proto.Concert;

public interface LotteryView extends BaseView {
    void onRollFailed();

    void onEarningsChanged(int gold, int energy);

    void showAnnounce(Concert.AnnounceInfo announceInfo);

    void onRollSuccess(int musicianId);

    void showStartGuide();

    void showStageResultGuide();
}
