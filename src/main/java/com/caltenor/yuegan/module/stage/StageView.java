/*
 * Declares the display calls a stage screen must implement: messages, notices and tips, a series
 * of guides, nickname and play-confirm dialogs, stage progress and earnings figures, dialog
 * cancelability, load signals, and the launch of game play from a MusicGameConfigure.
 */
package com.caltenor.yuegan.module.stage;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.andengine.core.config.MusicGameConfigure;

/**
 * What StagePresenter shows on the stage screen.
 */
public interface StageView extends BaseView {
    void showMessage(String message);

    void showNicknameDialog();

    void showLotteryGuide();

    void showGameGuideBtn();

    void showGameBtnGuide();

    void showMusicianGuide();

    void showHandbookGuide();

    void showHappinessGuide();

    void showPlayConfirmDialog();

    void startGamePlay(MusicGameConfigure musicGameConfigure);

    void onNotice(String message);

    void onTip(String message);

    void updateStageInfo(String aboutMusician, int progress, int maxProgress, int earnedEnergy, int earnedCoin);

    void setDialogCancelable(boolean cancelable);

    void onDataLoaded();

    void onLoadComplete();
}
