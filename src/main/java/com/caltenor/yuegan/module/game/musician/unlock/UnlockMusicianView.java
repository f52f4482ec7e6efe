/*
 * Screen contract the presenter drives. showMusicians receives the padded grid list, and openGame
 * receives the configured game to launch.
 */
package com.caltenor.yuegan.module.game.musician.unlock;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.andengine.core.config.MusicGameConfigure;
import com.caltenor.proto.Concert;

import java.util.List;

public interface UnlockMusicianView extends BaseView {

    void openGame(MusicGameConfigure builder);

    void showMusicians(List<Concert.MusicianInfo> musicians);
}
