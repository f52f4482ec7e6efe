/*
 * Contract the presenter calls with a successful end-game reply so the rewards can be shown.
 */
package com.caltenor.yuegan.module.game.play;

import com.caltenor.afdl.ui.mvp.base.BaseView;
import com.caltenor.proto.Concert;

public interface GamePlayView extends BaseView {
    void showEndGame(Concert.endGameResp resp);
}
